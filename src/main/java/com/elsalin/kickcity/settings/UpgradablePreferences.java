package com.elsalin.kickcity.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

/**
 * A preference wrapper that simplifies the process of upgrading previously-created user
 * preferences. Every time you change the format of something in the preferences you can move data
 * from one preference to another. You keep your code clean by not having one huge upgrade block,
 * so you can focus only on the current difference that you are trying to implement, knowing that
 * all old changes will be properly applied by their already-existing code.
 */
public abstract class UpgradablePreferences {
    protected final Context context;
    private final SharedPreferences preferences;
    private final RxSharedPreferences rxPreferences;

    /**
     * The subclass onCreate and onUpgrade run inside this constructor, before subclass fields are
     * initialised, so they must use only the editor they are given.
     */
    public UpgradablePreferences(Context context, SharedPreferences preferences, int newVersion) {
        this.context = context;
        this.preferences = preferences;

        initPreferences(newVersion);

        // Created after migration, so the Rx wrapper starts from the already migrated values.
        this.rxPreferences = RxSharedPreferences.create(preferences);
    }

    private void initPreferences(int newVersion) {
        int oldVersion = version();

        // A stored 0 means no version key, which runs onCreate. Any other lower value runs
        // onUpgrade with that number, and an equal value changes nothing.
        if (oldVersion != newVersion) {
            if (oldVersion > newVersion) {
                throw new IllegalStateException("Downgrading preferences is not supported! "
                        + "Please clear your app's data!");
            }

            SharedPreferences.Editor editor = preferences.edit();

            if (oldVersion == 0) {
                onCreate(editor);
            } else {
                onUpgrade(editor, oldVersion);
            }

            // at this point, all migrations are complete.
            editor.putInt("prefsVersion", newVersion);
            // The new version is saved in the same edit as the migration, so neither becomes
            // visible without the other.
            editor.apply();
        }
    }

    /** Return the native {@link SharedPreferences} instance. */
    public SharedPreferences preferences() {
        return preferences;
    }

    /**
     * Returns 0 when "prefsVersion" has never been stored.
     */
    final int version() {
        return preferences.getInt("prefsVersion", 0);
    }

    protected abstract void onCreate(SharedPreferences.Editor editor);

    protected abstract void onUpgrade(SharedPreferences.Editor editor, int oldVersion);
}
