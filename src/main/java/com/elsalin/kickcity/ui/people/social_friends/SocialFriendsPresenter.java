/*
 * Fixes SocialFriendsGettingPresenter's type parameter to SocialFriendsFragment, and its
 * constructor only passes the application, VkModel, FacebookModel and UserModel up to that
 * superclass.
 */
package com.elsalin.kickcity.ui.people.social_friends;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;
import com.elsalin.kickcity.kt.frontend.social.SocialFriendsGettingPresenter;

public class SocialFriendsPresenter extends SocialFriendsGettingPresenter<SocialFriendsFragment> {
    public SocialFriendsPresenter(KickcityApplication kickcityApplication, VkModel vkModel,
                                  FacebookModel facebookModel, UserModel userModel) {
        super(kickcityApplication, vkModel, facebookModel, userModel);
    }
}
