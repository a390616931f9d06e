/*
 * Picks which installed browser package should host a Custom Tabs session. It finds every app that
 * opens web links and keeps those that also offer the Custom Tabs service.
 */
package com.elsalin.kickcity.ui.utils.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsHelper {

    private static final String STABLE_PACKAGE = "com.android.chrome";

    /**
     * The package of a browser that serves Custom Tabs: the default browser when it does, else
     * stable Chrome, else the first one found. Null when no browser serves them.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        // Any web address works here, because it only serves to ask which apps handle web links;
        // nothing is opened.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));

        ResolveInfo defaultHandler = pm.resolveActivity(activityIntent, 0);
        String defaultPackage = defaultHandler != null && defaultHandler.activityInfo != null
                ? defaultHandler.activityInfo.packageName : null;

        List<String> supporting = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(activityIntent, 0)) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A package counts only if it also answers the Custom Tabs connection action.
            if (pm.resolveService(serviceIntent, 0) != null) {
                supporting.add(info.activityInfo.packageName);
            }
        }

        if (supporting.isEmpty()) {
            return null;
        } else if (defaultPackage != null && supporting.contains(defaultPackage)) {
            return defaultPackage;
        } else if (supporting.contains(STABLE_PACKAGE)) {
            return STABLE_PACKAGE;
        }
        // Example: the default browser lacks the service and supporting is [another,
        // com.android.chrome], so Chrome is returned; without Chrome, the first package in query
        // order would be.
        return supporting.get(0);
    }
}
