/*
 * Lists the privacy levels. Each level pairs a title string resource with a description string
 * resource, and toChoiceOption hands these to a choice list together with the constant itself.
 */
package com.elsalin.kickcity.base.entities.enums;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.ChoiceOption;

public enum PrivacyEnum {
    InviteOnly(R.string.privacy_invite_title, R.string.privacy_invite_description),
    InvitedGuestsAndFriends(R.string.privacy_invited_guests_and_friends_title, R.string.privacy_invited_guests_and_friends_description),
    OpenInvite(R.string.privacy_open_invite_title, R.string.privacy_open_invite_description),
    Public(R.string.privacy_public_title, R.string.privacy_public_description);

    /**
     * These are resource ids, not text.
     */
    private final int titleRes;
    private final int descriptionRes;

    PrivacyEnum(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public int titleRes() {
        return titleRes;
    }

    public int descriptionRes() {
        return descriptionRes;
    }

    /**
     * Builds a new option on each call, passing this constant and both resource ids to
     * ChoiceOption.
     */
    public ChoiceOption<PrivacyEnum> toChoiceOption(){
        return new ChoiceOption<>(this, titleRes(), descriptionRes());
    }
}
