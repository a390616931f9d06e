/*
 * Base row holder for the social list. It binds its views and turns button and row clicks into
 * listener calls that carry the adapter position. It shows the button as in progress while an
 * action is pending, otherwise as checked for state 1 and unchecked for any other state.
 * Subclasses supply the button and avatar views and add their own binding.
 */
package com.elsalin.kickcity.ui.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elsalin.kickcity.ui.feed.BindingViewHolder;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

public abstract class SocialActionViewHolder<T> extends BindingViewHolder<SocialActionItem<T>> {
	public interface SocialActionItemClickListener {
		void onButtonClicked(int position);
		void onRootClicked(int position);
	}
	
	protected final SocialActionItemClickListener socialActionItemClickListener;
	
	public SocialActionViewHolder(View itemView, final SocialActionItemClickListener socialActionItemClickListener) {
		super(itemView);
		
		this.socialActionItemClickListener = socialActionItemClickListener;
		// Bound before the click listeners are set, because getButton() in subclasses returns a
		// field that this binding fills.
		ButterKnife.bind(this, itemView);
		getButton().setOnClickListener(view -> {
			int position = getAdapterPosition();
			// NO_POSITION means the holder has no current adapter row, so the click is ignored.
			if (position != RecyclerView.NO_POSITION) {
				socialActionItemClickListener.onButtonClicked(position);
			}
		});
		itemView.setOnClickListener(view -> {
			int position = getAdapterPosition();
			if (position != RecyclerView.NO_POSITION) {
				socialActionItemClickListener.onRootClicked(position);
			}
		});
	}
	
	@Override
	public void bind(SocialActionItem<T> item) {
		getAvatarView().reset();
		
		SocialButton button = getButton();
		
		if (item.inProgress) {
			button.setState(SocialButton.STATE_PROGRESS);
		} else {
			button.setState(item.state == 1
					? SocialButton.STATE_CHECKED
					: SocialButton.STATE_UNCHECKED);
		}
	}
	
	
	public abstract SocialButton getButton();
	
	public abstract AvatarView getAvatarView();
}
