/*
 * Follow list adapter whose rows show a ShortUserInfo keyed by its id and are checked when that
 * user is followed. Follower lists and single follow or unfollow results update the checked ids.
 * Button presses mark the row pending and ask the listener to follow or unfollow, and row taps ask
 * for the user's screen. Each request passes the row position, so the caller can later clear the
 * pending flag through hideProgress.
 */
package com.elsalin.kickcity.ui.people.follow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.people.SocialActionAdapter;
import com.elsalin.kickcity.ui.people.SocialActionItem;
import com.elsalin.kickcity.ui.people.SocialActionViewHolder;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

import java.util.List;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;

public class FollowPeopleAdapter extends SocialActionAdapter<ShortUserInfo> implements
		SocialActionViewHolder.SocialActionItemClickListener {
	
	private final OnUserFollowingListener onUserFollowingListener;
	
	public FollowPeopleAdapter(Context context,
	                           OnUserFollowingListener onUserFollowingListener) {
		super(context, shortUserInfo -> shortUserInfo.getId());
		this.onUserFollowingListener = onUserFollowingListener;
	}
	
	@Override
	public PeopleGoingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PeopleGoingViewHolder(getInflater().inflate(R.layout.view_follow_people_item, parent, false), this);
	}
	
	@Override
	public void onButtonClicked(int position) {
		SocialActionItem<ShortUserInfo> item = getItems().get(position);
		// The pending flag is set and redrawn before the request, so the button shows progress
		// until the caller calls hideProgress with this position.
		item.inProgress = true;
		notifyItemChanged(position);
		// State 1 means the user is already followed, so the press unfollows; any other state
		// follows.
		if (item.state == 1) {
			onUserFollowingListener.onUserUnFollowRequested(item.data.getId(), position);
		} else {
			onUserFollowingListener.onUserFollowRequested(item.data.getId(), position);
		}
	}
	
	@Override
	public void onRootClicked(int position) {
		onUserFollowingListener.onUserScreenRequested(getItems().get(position).data.getId(), position);
	}
	
	public void addFollowers(List<User> users) {
		// Followers are keyed by User ids, which must match ShortUserInfo ids for their rows to
		// become checked.
		addCheckedIds(SolidList.stream(users).map(user -> user.getId()).collect(ToSolidList.toSolidList()));
	}
	
	public void addFollower(User user) {
		addCheckedId(user.getId());
	}
	
	public void removeFollower(User user) {
		removeCheckedId(user.getId());
	}
	
	
	public interface OnUserFollowingListener {
		void onUserScreenRequested(String userId, int position);
		void onUserFollowRequested(String userId, int position);
		void onUserUnFollowRequested(String userId, int position);
	}
	
	/**
	 * Row holder whose fields are filled by the ButterKnife bind in the base constructor, so they
	 * are ready before any bind call.
	 */
	public class PeopleGoingViewHolder extends SocialActionViewHolder<ShortUserInfo> {
		@BindView(R.id.view_follow_people_item_avatar)
		AvatarView avatarView;
		
		@BindView(R.id.view_follow_people_item_name)
		TextView nameView;
		
		@BindView(R.id.view_follow_people_item_button)
		SocialButton button;
		
		public PeopleGoingViewHolder(View itemView,
		                             SocialActionItemClickListener socialActionItemClickListener) {
			super(itemView, socialActionItemClickListener);
		}
		
		@Override
		public void bind(SocialActionItem<ShortUserInfo> item) {
			// The base call resets the avatar and sets the button state first; the avatar is then
			// fitted to this user.
			super.bind(item);
			avatarView.fitUser(item.data);
			nameView.setText(item.data.getName());
		}
		
		@Override
		public SocialButton getButton() {
			return button;
		}
		
		@Override
		public AvatarView getAvatarView() {
			return avatarView;
		}
	}
}
