/*
 * Edits a user profile: the fragment shows the User passed as an argument, keeps the picked avatar
 * URI, privacy flag and sex as saved state, and turns the edited form into an UploadableUser.
 * onCreate seeds that state from the user only on a fresh start, so after recreation the saved
 * choices win over the original values. updateUI repaints every view from the user plus that
 * state, and the choice dialogs write back through onSexChosen and onPrivacyChosen. Camera,
 * gallery, password and social-friends requests go to the hosting activity, while social
 * connection checks go through the injected presenter.
 */
package com.elsalin.kickcity.ui.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.PopupMenu
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.user.SexEnum
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.entities.UploadableUser
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.getUsernameString
import com.elsalin.kickcity.kt.frontend.social.SocialConnectingView
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.createKtChoiceAlertDialog
import com.elsalin.kickcity.ui.delegates.StateSavingDelegate
import com.elsalin.kickcity.ui.utils.ChoiceOption
import com.elsalin.kickcity.ui.utils.launchChromeCustomTab
import com.elsalin.kickcity.ui.utils.views.AvatarView
import icepick.State
import javax.inject.Inject

@FragmentWithArgs
class EditProfileFragment : KotterknifeFragment(), PopupMenu.OnMenuItemClickListener, SocialConnectingView {

    private companion object {
        var LOG_TAG = "EDIT_PROFILE_FRAGMENT"
        var AT = "@"
        /**
         * Pairs each social network with its connect button id; setupSocialButtons walks this list
         * to show or hide the buttons.
         */
        val BUTTONS: List<Pair<SocialEnum, Int>> = listOf(
                SocialEnum.facebook to R.id.social_connect_facebook,
                SocialEnum.vk to R.id.social_connect_vkontakte
        )
    }

    val avatarView: AvatarView by bindView(R.id.profile_edit_avatar)
    val nameView: EditText by bindView(R.id.profile_edit_name)
    val jobView: EditText by bindView(R.id.profile_edit_job)
    val nickView: TextView by bindView(R.id.profile_edit_nick)
    val sexChosen: TextView by bindView(R.id.profile_edit_sex_chosen)
    val privacyChosen: TextView by bindView(R.id.profile_edit_privacy_chosen)
    val emailView: TextView by bindView(R.id.profile_edit_email)

    override fun getLayoutResource() = R.layout.fragment_edit_profile


    /**
     * Stays null until setAvatarUri is called; while null, the user's stored avatar is shown.
     */
    @JvmField @State var avatarUri: String? = null
    @JvmField @State var isAccountPrivate: Boolean = false
    @JvmField @State var sexEnum: SexEnum? = null

    @Inject lateinit var socialPresenter: EditProfileSocialPresenter

    @Arg lateinit var user: User

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks for the callback interface early, because the click handlers later cast activity
        // to it without a check.
        AssertionsUtils.assertActivityImplementsInterface(activity, EditProfileFragmentCallback::class.java)
        addDelegate(StateSavingDelegate(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which uses socialPresenter.
        KickcityApplication.getApplicationComponent(activity).plus(EditProfileActivity.EditProfileModule()).inject(this)
        // Arguments are injected before user is read below.
        FragmentArgs.inject(this)

        // With saved state present, the fields keep their restored values instead of being reset
        // from user.
        if (savedInstanceState == null) {
            avatarUri = null
            isAccountPrivate = user.isAccountPrivate
            sexEnum = user.sex
        }

    }

    /**
     * True only when the form still matches the loaded user. A null job counts as equal to an
     * empty job field because of orEmpty.
     */
    fun isEmpty() = avatarUri == null
            && isAccountPrivate == user.isAccountPrivate
            && sexEnum == user.sex
            && nameView.text.toString() == getUsernameString(context, user.firstName, user.lastName)
            && jobView.text.toString() == user.job.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is bound before setupSocialButtons, which asks it which networks are
        // enabled.
        socialPresenter.onBindView(this)
        updateUI()
        setupSocialButtons(view)
    }

    override fun onDestroyView() {
        socialPresenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with its request code unchanged.
        socialPresenter.onSocialActivityResult(requestCode, resultCode, data)
    }

    private fun setupSocialButtons(view: View) {

        // For example, if the presenter reports vk as disabled, that button is GONE and gets no
        // click listener.
        BUTTONS.forEach { (social, id: Int) ->
            val button: View = view.findViewById(id)
            if (socialPresenter.isEnabled(social)) {
                button.visibility = View.VISIBLE
                button.setOnClickListener {
                    socialPresenter.checkSocialConnection(social, this)
                }
            } else {
                button.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.profile_edit_terms)
    fun termsClicked() {
        launchChromeCustomTab(activity, "http://www.appsite.example/terms-of-use/")
    }

    @OnClick(R.id.profile_edit_policy)
    fun policyClicked() {
        launchChromeCustomTab(activity, "http://www.appsite.example/privacy-policy/")
    }


    /**
     * updateUI overwrites name and job from user, so the typed text is read first and put back
     * afterwards. Sex and privacy survive on their own because updateUI reads them from the state
     * fields.
     */
    fun setAvatarUri(uri: String) {
        avatarUri = uri
        val name = nameView.text.toString()
        val job = jobView.text.toString()
        updateUI()
        nameView.setText(name)
        jobView.setText(job)
    }

    private fun updateUI() {
        avatarView.reset()
        avatarView.setAvatarDecorator(AvatarView.CameraDecorator(context))

        // Loads the new avatarUri if one was picked, otherwise user.avatar, as a bitmap into the
        // avatar view.
        Glide
                .with(context)
                .load(avatarUri ?: user.avatar)
                .asBitmap()
                .into(AvatarView.AvatarTarget(avatarView))
        nameView.setText(getUsernameString(context, user.firstName, user.lastName))
        jobView.setText(user.job)
        // For example, username "anna" is shown as "@anna".
        nickView.text = String.format("%s%s", AT, user.username)
        emailView.text = user.email
        onSexChosen(sexEnum)
        onPrivacyChosen(isAccountPrivate)
    }

    @OnClick(R.id.profile_edit_password)
    fun onChangePasswordClicked() {
        (activity as EditProfileFragmentCallback).onChangePasswordRequested()
    }

    @OnClick(R.id.profile_edit_avatar)
    fun onAvatarClick() {
        // Anchored to the avatar; the chosen item arrives in onMenuItemClick.
        val pMenu = PopupMenu(context, avatarView)
        pMenu.inflate(R.menu.edit_profile_get_avatar_menu)
        pMenu.setOnMenuItemClickListener(this)
        pMenu.show()
    }

    /**
     * Returns true for the camera and gallery items it handles and false for any other id.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.camera -> {
                (activity as EditProfileFragmentCallback).onAvatarChangeFromCameraRequested()
                return true
            }
            R.id.gallery -> {
                (activity as EditProfileFragmentCallback).onAvatarChangeFromGalleryRequested()
                return true
            }
            else -> return false
        }
    }

    interface EditProfileFragmentCallback {
        fun onChangePasswordRequested()
        fun onAvatarChangeFromCameraRequested()
        fun onAvatarChangeFromGalleryRequested()
        fun onSocialFriendsRequested(socialEnum: SocialEnum)
    }


    override fun onSocialConnectedToUser(socialEnum: SocialEnum) {
        (activity as EditProfileFragmentCallback).onSocialFriendsRequested(socialEnum)
    }

    /**
     * These failures are only logged; the screen shows nothing.
     */
    override fun onSocialUserAuthorizationFailed(socialEnum: SocialEnum) {
        Log.e(LOG_TAG, "AUTHORIZATION FAILED: $socialEnum")
    }

    override fun onNetworkProblems(throwable: Throwable) {
        Log.e(LOG_TAG, "NETWORK_PROBLEMS", throwable)
    }

    /**
     * An authorized social user needs no action here.
     */
    override fun onSocialUserAuthorized(socialUserInfo: SocialUserInfo) {}
    override fun onError(error: KickcityException) {
        Log.e(LOG_TAG, "KICKCITY ERROR", error)
    }

    @OnClick(R.id.profile_edit_sex_choose)
    internal fun onSexChooseClicked() {
        // Only male and female are offered, so the "none" text appears only when the user's stored
        // sex is null.
        createKtChoiceAlertDialog(context, R.string.profile_choose_sex, listOf(SexEnum.male.toChoiceOption(), SexEnum.female.toChoiceOption())) {
            onSexChosen(it)
        }.show()
    }

    private fun onSexChosen(sexEnum: SexEnum?) {
        // Keeps the label and the state field in step; updateUI also calls this to repaint after
        // recreation.
        sexChosen.setText(if (sexEnum != null) sexEnum.textRes else R.string.profile_choose_sex_none)
        this.sexEnum = sexEnum
    }


    @OnClick(R.id.profile_edit_privacy_choose)
    internal fun onPrivacyChooseClicked() {
        createKtChoiceAlertDialog(context, R.string.profile_choose_privacy, listOf(ChoiceOption(true, R.string.profile_choose_privacy_private, R.string.profile_choose_privacy_private_description), ChoiceOption(false, R.string.profile_choose_privacy_public, R.string.profile_choose_privacy_public_description))) {
            onPrivacyChosen(it)
        }.show()
    }

    private fun onPrivacyChosen(isPrivate: Boolean) {
        // Like onSexChosen, this sets both the label and the saved field.
        if (isPrivate) privacyChosen.setText(R.string.profile_choose_privacy_private) else privacyChosen.setText(R.string.profile_choose_privacy_public)
        this.isAccountPrivate = isPrivate
    }

    /**
     * Builds the upload object from the current name and job text plus the state fields; username
     * comes unchanged from the loaded user.
     */
    fun getUpdatedUser(): UploadableUser {

        var firstName: String = ""
        var middleName: String = ""
        var lastName: String = ""

        // Splits the entered full name into first, middle and last name
        val nameSplit = nameView.text.toString().trim().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
        when {
            nameSplit.isEmpty() -> {
                // In the empty case, the untrimmed field text becomes the first name.
                firstName = nameView.text.toString()
                lastName = ""
            }
            nameSplit.size == 1 -> {
                firstName = nameSplit[0]
                lastName = ""
            }
            nameSplit.size == 2 -> {
                firstName = nameSplit[0]
                lastName = nameSplit[1]
            }
            nameSplit.size > 2 -> {
                firstName = nameSplit[0]
                // The middle name is everything between the first and the last space of the
                // trimmed text. For example, "Anna Maria Lee Smith" gives first "Anna", middle
                // "Maria Lee" and last "Smith".
                middleName = nameView.text.toString().trim().let { it.substring(it.indexOf(' '), it.lastIndexOf(' ')) }.trim { it <= ' ' }
                lastName = nameSplit[nameSplit.size - 1]
            }
        }


        // The arguments are positional. avatarUri is passed as null unless a new avatar was
        // picked, and the job is sent as the raw field text, possibly empty.
        return UploadableUser(user.username,
                firstName,
                middleName,
                lastName,
                avatarUri,
                null,
                sexEnum,
                null,
                jobView.text.toString(),
                isAccountPrivate,
                null,
                null,
                null,
                null,
                null)
    }
}
