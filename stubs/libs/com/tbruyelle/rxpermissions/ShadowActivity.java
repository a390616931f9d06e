// Stand-in for RxPermissions (tbruyelle): the invisible activity that shows the system's permission request.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.os.Bundle;

public class ShadowActivity extends Activity {
    static final String PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(PERMISSIONS), 42);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request answers with empty arrays: every permission asked then counts as denied.
        RxPermissions.getInstance(this).onRequestPermissionsResult(getIntent().getStringArrayExtra(PERMISSIONS), grantResults);
        finish();
    }
}
