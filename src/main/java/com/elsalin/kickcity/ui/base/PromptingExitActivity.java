/*
 * Activity whose Back press always asks for confirmation before finishing, instead of popping
 * fragments.
 */
package com.elsalin.kickcity.ui.base;

import android.support.v7.app.AlertDialog;

import com.elsalin.kickcity.R;

public abstract class PromptingExitActivity
        extends BaseActivity {
    @Override
    public void onBackPressed() {
        // Replaces BaseActivity's handling entirely, so Back neither pops fragments nor is blocked
        // by the loader.
        promptExit();
    }

    protected void promptExit() {
        // The negative button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.app_exit_prompt)
                                     .setPositiveButton(R.string.app_exit, (dialog, which) -> finish())
                                     .setNegativeButton(R.string.action_back, null)
                                     .show();
    }
}
