/*
 * Hosts the profile-editing screen: it injects its presenter through a subcomponent, binds itself
 * as that presenter's view, and shows the edit fragment once the user has been loaded. Toolbar
 * actions, the password dialog and avatar requests become presenter calls, and outcomes come back
 * through the EditProfileView and error callbacks, which close the shared progress dialog. The
 * fragment is added and looked up under its class name as tag, so those lookups work only after
 * onUserLoaded has run. The nested module supplies both the activity's presenter and the
 * fragment's social presenter.
 */
package com.elsalin.kickcity.ui.profile.edit;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.enums.SocialEnum;
import com.elsalin.kickcity.base.entities.exceptions.FieldIsNotCorrectException;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;
import com.elsalin.kickcity.ui.base.PromptingExitActivity;
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsActivity;
import com.elsalin.kickcity.ui.utils.ShowProgressCallback;
import com.elsalin.kickcity.ui.utils.UiUtils;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;

import javax.inject.Inject;

public class EditProfileActivity extends PromptingExitActivity implements
        EditProfileFragment.EditProfileFragmentCallback, EditProfileView, ShowProgressCallback {

    /**
     * Holds the dialog opened by showProgress; it is null whenever no dialog is showing, which
     * hideProgress relies on.
     */
    private ProgressDialog progressDialog;

    @Inject
    EditProfilePresenter presenter;

    @Override
    protected int getFragmentContainerRes() {
        return R.id.fragment_holder;
    }

    @Override
    protected int getContentViewRes() {
        return R.layout.activity_edit_prpfile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before presenter.onBindView below, since presenter stays null
        // until the component fills it.
        EditProfileComponent component = KickcityApplication.getApplicationComponent(this)
                .plus(new EditProfileModule());
        component.inject(this);

        ButterKnife.bind(this);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null, so the title and up indicator are set only when a
        // bar exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_edit_profile);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cross);
        }

        presenter.onBindView(this);
    }

    @Override
    public void onFirstLaunch() {
        // Only requests the user; the fragment is created later in onUserLoaded, once the loaded
        // user is delivered.
        presenter.loadUser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_accept:
                // The dialog is shown before the update starts; onUserUpdated, onNetworkProblems
                // or onError closes it.
                showProgress();
                // Reads the edited values from the fragment found under its class-name tag, the
                // same tag used in onUserLoaded.
                EditProfileFragment fragment = getFragmentOrThrow(EditProfileFragment.class, EditProfileFragment.class.getName());
                presenter.updateUser(fragment.getUpdatedUser());
                result = true;
                break;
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

    @Override
    protected void onDestroy() {
        // Unbinds the presenter before teardown, then dismisses any open dialog so it does not
        // outlive the activity.
        presenter.onUnbindView(this);
        hideProgress();
        super.onDestroy();
    }

    @Override
    protected void promptExit() {
        EditProfileFragment fragment = getFragmentOrThrow(EditProfileFragment.class, EditProfileFragment.class.getName());
        // A fragment reporting isEmpty closes the screen at once; otherwise the base class prompt
        // asks before leaving.
        if (fragment.isEmpty()) {
            finish();
        } else {
            super.promptExit();
        }
    }

    @Override
    public void showProgress() {
        // Indeterminate dialog with an empty title; each call replaces the stored reference.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait), true);
    }

    @Override
    public void hideProgress() {
        // The null check lets every callback call this even when no dialog is open, and clearing
        // the field makes a second call do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onUserLoaded(User user) {
        // Builds the fragment with the user as its argument and puts it in the container under the
        // class-name tag that all later lookups use.
        EditProfileFragment fragment = new EditProfileFragmentBuilder(user).build();
        replace(fragment, EditProfileFragment.class.getName());
    }

    @Override
    public void onUserUpdated(User user) {
        hideProgress();
        finish();
    }

    @Override
    public void onPasswordUpdatedSuccessfully() {
        hideProgress();
        UiUtils.showShortToast(R.string.password_updated, this);
    }

    @Override
    public void onNetworkProblems(Throwable throwable) {
        Log.e("EDIT_PROFILE_FRAGMENT", "Network problems", throwable);
        hideProgress();
        UiUtils.showShortToast(R.string.network_problems, this);
    }

    @Override
    public void onError(KickcityException error) {
        hideProgress();
        // Field validation failures get a generic prompt to fill in every field; any other error
        // shows its own message.
        if (error instanceof FieldIsNotCorrectException) {
            UiUtils.showShortToast(R.string.please_input_all_fields, this);
        } else {
            UiUtils.showToastWithError(error, this);
        }
    }

    @Override
    public void onChangePasswordRequested() {
        // Inflated without a parent because the dialog supplies its own container.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_edit_password, null);
        final TextInputEditText oldPassword = (TextInputEditText) layout.findViewById(R.id.old_password);
        final TextInputEditText newPassword = (TextInputEditText) layout.findViewById(R.id.new_password);

        new AlertDialog.Builder(this)
                .setView(layout)
                .setTitle(R.string.password)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Watch the order: onPasswordsSet takes the new password first, and it
                        // then passes old and new to the presenter in the opposite order.
                        onPasswordsSet(newPassword.getText().toString(), oldPassword.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // NOP
                    }
                })
                .show();
    }

    public void onPasswordsSet(String newPassword, String oldPassword) {
        // Both fields must be non-empty; for example, an empty old password with a filled new one
        // does nothing and shows neither progress nor a message.
        if (!newPassword.isEmpty() && !oldPassword.isEmpty()) {
            showProgress();
            presenter.updatePassword(oldPassword, newPassword);
        }
    }

    // Image source: 0 is the camera, 1 is the gallery
    @Override
    public void onAvatarChangeFromCameraRequested() {
        presenter.loadImage(this, 0L);
    }

    @Override
    public void onAvatarChangeFromGalleryRequested() {
        presenter.loadImage(this, 1L);
    }

    @Override
    public void onAvatarPicked(String pictureUri) {
        EditProfileFragment fragment = getFragmentOrThrow(EditProfileFragment.class, EditProfileFragment.class.getName());
        // Passes the picked image location to the fragment, which must already be added under its
        // class-name tag.
        fragment.setAvatarUri(pictureUri);
    }

    @Override
    public void onAvatarChooseRefused() {

    }

    @Override
    public void onSocialFriendsRequested(SocialEnum socialEnum) {
        startActivity(SocialFriendsActivity.getIntent(this, socialEnum));
    }

    /**
     * Child of the application component, created in onCreate through plus; it injects both this
     * activity and the edit fragment from the same module.
     */
    @Subcomponent(
            modules = {
                    EditProfileModule.class
            }
    )
    public interface EditProfileComponent {
        void inject(EditProfileActivity editProfileActivity);

        void inject(EditProfileFragment editProfileFragment);
    }

    @Module
    public static class EditProfileModule {

        @Provides
        public EditProfilePresenter provideEditProfilePresenter(KickcityApplication kickcityApplication, UserModel userModel, RxPaparazzoModel rxPaparazzoModel) {
            return new EditProfilePresenter(kickcityApplication, userModel, rxPaparazzoModel);
        }

        @Provides
        public EditProfileSocialPresenter provideEditProfileSocialPresenter(KickcityApplication kickcityApplication, VkModel vkModel, FacebookModel facebookModel, UserModel userModel) {
            return new EditProfileSocialPresenter(kickcityApplication, vkModel, facebookModel, userModel);
        }
    }
}
