/*
 * Callbacks for showing and hiding a progress indicator.
 */
package com.elsalin.kickcity.ui.utils;

public interface ShowProgressCallback {
    public void showProgress();
    public void hideProgress();
}
