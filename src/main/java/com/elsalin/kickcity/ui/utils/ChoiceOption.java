/*
 * Pairs a value of type T with string resource ids for its name and description; the two-argument
 * constructor uses R.string.no_explanation as the description.
 */
package com.elsalin.kickcity.ui.utils;

import com.elsalin.kickcity.R;

public class ChoiceOption<T> {
    public final T option;
    public final int optionName;
    public final int optionDescription;

    public ChoiceOption(T option, int optionName, int optionDescription) {
        this.option = option;
        this.optionName = optionName;
        this.optionDescription = optionDescription;
    }

    public ChoiceOption(T option, int optionName) {
        this(option, optionName, R.string.no_explanation);
    }
}
