/*
 * Hosts a SocialFriendsFragment for the social network named in the launch intent. It closes when
 * the fragment calls onCloseRequested or when the accept or home item is tapped. getIntent stores
 * the SocialEnum under the SOCIAL key, onCreate reads it back into socialEnum, and onFirstLaunch
 * passes that value to the fragment.
 */
package com.elsalin.kickcity.ui.people.social_friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.entities.enums.SocialEnum;
import com.elsalin.kickcity.ui.base.BaseActivity;

public class SocialFriendsActivity extends BaseActivity implements SocialFriendsView {

    private static final String SOCIAL = "social";

    private SocialEnum socialEnum;

    /**
     * Start the activity with this intent: onCreate casts the SOCIAL extra back to SocialEnum, and
     * a missing extra leaves socialEnum null.
     */
    public static Intent getIntent(Context context, SocialEnum socialEnum) {
        Intent intent = new Intent(context, SocialFriendsActivity.class);
        intent.putExtra(SOCIAL, socialEnum);

        return intent;
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_accept_button, menu);

        return true;
    }

    @Override
    protected int getFragmentContainerRes() {
        return  R.id.fragment_container;
    }

    @Override
    protected int getContentViewRes() {
        return R.layout.activity_with_toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        socialEnum = (SocialEnum) getIntent().getSerializableExtra(SOCIAL);
    }

    @Override
    public void onFirstLaunch() {
        replace(SocialFriendsFragment.newInstance(socialEnum), SocialFriendsFragment.class.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The accept item does nothing beyond closing, so it shares the home branch, which also
        // finishes and reports the item as handled.
        switch (item.getItemId()) {
            case R.id.accept:
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
