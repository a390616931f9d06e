/*
 * The two sex values a profile can hold, each tied to its display string and convertible to a
 * ChoiceOption.
 */
package com.elsalin.kickcity.base.entities.user;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.ChoiceOption;

public enum SexEnum {
    male(R.string.profile_sex_male),
    female(R.string.profile_sex_female);

    @StringRes
    private final int textRes;

    SexEnum(@StringRes int textRes) {
        this.textRes = textRes;
    }

    @StringRes
    public int getTextRes() {
        return textRes;
    }

    /**
     * Null maps to null; any other string must match a constant name exactly, such as "male", or
     * valueOf throws IllegalArgumentException.
     */
    @Nullable
    public static SexEnum parseNullSafe(String string) {
        return string == null ? null : SexEnum.valueOf(string);
    }

    public ChoiceOption<SexEnum> toChoiceOption() {
        return new ChoiceOption<>(this,
                getTextRes(),
                R.string.no_explanation);
    }
}
