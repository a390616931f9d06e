package com.elsalin.kickcity.jobs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.kt.frontend.auth.AuthActivity;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.start.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Open the app and resume my session (the log-in test logs in through the screens). */
public class StartTest extends AppTest {

    /** No stored token: the log-in screen; tokens kept from an earlier run: the launch resumes the session on the feed. */
    @Test
    public void firstLaunchAsksToLogInAndAKeptSessionOpensTheFeed() throws Exception {
        Host host = launch();
        assertEquals(AuthActivity.class, host.top().getClass());
        assertNotNull(host.find("kickcity_auth", false));

        keep(tokensOf("carol@example.com", "carol123"), System.currentTimeMillis() / 1000 + 3600);
        Host again = launch();
        assertEquals(MainActivity.class, again.top().getClass());
        assertNotNull(again.find("events_tabs", false));
    }

    /** Tokens kept from an earlier run whose access token has expired: refreshed before the user is fetched. */
    @Test
    public void expiredTokenIsRefreshedOnLaunch() throws Exception {
        JSONObject tokens = tokensOf("carol@example.com", "carol123");
        SharedPreferences preferences = keep(tokens, 1);

        Host host = launch();
        assertEquals(MainActivity.class, host.top().getClass());
        assertNotNull(host.find("events_tabs", false));
        assertNotEquals(tokens.getString("refresh_token"), preferences.getString("refresh.token", null));
        assertTrue(preferences.getLong("expires.in", 0) > System.currentTimeMillis() / 1000);
    }

    /** Stores the tokens as the app stores them after a log-in, its access token expiring at the given second. */
    private static SharedPreferences keep(JSONObject tokens, long expiresIn) throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.edit().putString("access.token", tokens.getString("access_token"))
                .putString("refresh.token", tokens.getString("refresh_token"))
                .putString("user.id", tokens.getString("userId"))
                .putLong("expires.in", expiresIn).commit();
        return preferences;
    }
}
