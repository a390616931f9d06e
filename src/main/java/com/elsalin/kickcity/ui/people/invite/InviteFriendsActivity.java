/*
 * Hosts the invite-friends screen for one event, read back from the launching intent. getIntent
 * stores the event as a parcelable extra under "event", onCreate reads it under the same key, and
 * onFirstLaunch places an InviteFriendsFragment built from it in the container. The key string
 * must stay the same in both places.
 */
package com.elsalin.kickcity.ui.people.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.ui.base.BaseActivity;

public class InviteFriendsActivity extends BaseActivity {

  private Event event;

  public static Intent getIntent(Context context, Event event) {
    Intent intent = new Intent(context, InviteFriendsActivity.class);
    intent.putExtra("event", event);
    return intent;
  }

  @Override
  protected int getFragmentContainerRes() {
    return R.id.invite_friends_container;
  }

  @Override
  protected int getContentViewRes() {
    return R.layout.invite_friends_activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the field is still null whenever the base class calls back
    // during super.onCreate.
    event = getIntent().getParcelableExtra("event");
  }

  @Override
  public void onFirstLaunch() {
    // The fragment's class name serves as the tag for the replaced fragment.
    replace(InviteFriendsFragment.newInstance(event), InviteFriendsFragment.class.getName());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The action-bar home/up button closes this screen instead of navigating up.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

}
