/*
 * Link span for styled text that opens its URL with UiUtils.launchChromeCustomTab, bypassing
 * URLSpan's own click handling. It can also keep the text's own color while still underlining.
 */
package com.elsalin.kickcity.ui.utils.customtabs;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.elsalin.kickcity.ui.utils.UiUtils;

public class CustomTabsURLSpan extends URLSpan {

    private final boolean noColorLink;

    public CustomTabsURLSpan(String url) {
        this(url, false);
    }

    public CustomTabsURLSpan(String url, boolean noColorLink) {
        super(url);
        this.noColorLink = noColorLink;
    }

    @Override
    public void updateDrawState(TextPaint ds) {

        // Underline only, so the link keeps the color of the text around it.
        if (noColorLink) {
            ds.setUnderlineText(true);
        } else {
            super.updateDrawState(ds);
        }
    }

    @Override
    public void onClick(View widget) {
        UiUtils.launchChromeCustomTab(widget.getContext(), getURL());
    }
}
