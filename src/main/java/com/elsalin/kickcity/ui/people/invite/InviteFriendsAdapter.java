/*
 * Lists a user's friends for an event invitation, each row showing avatar, name and an invite
 * button. The SocialActionAdapter base keeps the rows as SocialActionItems keyed by user id.
 * Button taps start a row's progress and pass the friend to InviteFriendsCallback, while root taps
 * ask for the profile. The host later reports invited ids back through addInvites or addInvited.
 */
package com.elsalin.kickcity.ui.people.invite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.elsalin.kickcity.ui.people.SocialActionAdapter;
import com.elsalin.kickcity.ui.people.SocialActionItem;
import com.elsalin.kickcity.ui.people.SocialActionViewHolder;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

import solid.collections.SolidList;
import solid.functions.Func1;

public class InviteFriendsAdapter extends SocialActionAdapter<User>
    implements SocialActionViewHolder.SocialActionItemClickListener {

  /**
   * Implemented by the host that performs the invite request and opens profiles. Both methods get
   * the row position, so replies can be matched to the row.
   */
  public interface InviteFriendsCallback {

    void onInviteFriendRequested(User friend, int position);

    void onUserScreenRequested(User friend, int position);

  }

  private final InviteFriendsCallback inviteFriendsCallback;

  public InviteFriendsAdapter(Context context, InviteFriendsCallback inviteFriendsCallback) {
    // The base adapter gets this function to map each user to its id, the same ids that addInvites
    // and addInvited pass in.
    super(context, new Func1<User, String>() {
      @Override
      public String call(User user) {
        return user.getId();
      }
    });
    this.inviteFriendsCallback = inviteFriendsCallback;
  }

  @Override
  public InviteFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new InviteFriendViewHolder(getInflater().inflate(R.layout.user_follow_list_item, parent, false), this);
  }

  public void addInvites(SolidList<String> usersIds) {
    addCheckedIds(usersIds);
  }

  public void addInvited(User user) {
    addCheckedId(user.getId());
  }

  /**
   * The loop stops at the first row whose state is not 1, and an empty list counts as all invited.
   * With states [1, 1, 0], the third item makes the result false.
   */
  public boolean allFriendsInvited() {
    boolean allInvited = true;
    for (SocialActionItem<User> item : getItems()) {
      // state 1 marks an already invited friend
      if (item.state != 1) {
        allInvited = false;
        break;
      }
    }
    return allInvited;
  }

  @Override
  public void onButtonClicked(int position) {
    SocialActionItem<User> social = getItems().get(position);
    // An already invited friend is not sent again. For any other friend, the row is put into
    // progress and redrawn before the host is asked to invite.
    if (social.state != 1) {
      social.inProgress = true;
      notifyItemChanged(position);
      inviteFriendsCallback.onInviteFriendRequested(social.data, position);
    }
  }

  @Override
  public void onRootClicked(int position) {
    inviteFriendsCallback.onUserScreenRequested(getItems().get(position).data, position);
  }

  public static class InviteFriendViewHolder extends SocialActionViewHolder<User> {

    @BindView(R.id.avatar_view)
    AvatarView avatarView;
    @BindView(R.id.user_name)
    TextView nameView;
    @BindView(R.id.btn_follow)
    SocialButton button;

    public InviteFriendViewHolder(View itemView, SocialActionItemClickListener socialActionItemClickListener) {
      super(itemView, socialActionItemClickListener);
    }

    @Override
    public void bind(SocialActionItem<User> item) {
      // The base bind runs first so the shared button and avatar handling is applied before the
      // name and avatar are filled.
      super.bind(item);
      avatarView.fitUser(item.data);
      nameView.setText(StringUtils.getUsername(getContext(), item.data));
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
