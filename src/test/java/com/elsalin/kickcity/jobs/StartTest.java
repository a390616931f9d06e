package com.elsalin.kickcity.jobs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.kt.backend.utils.ApiUtils;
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

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J1: open the app and resume my session. */
public class StartTest extends AppTest {

    /** No stored token: the log-in screen; after a log-in, the next launch resumes the session on the feed. */
    @Test
    public void firstLaunchAsksToLogInAndTheNextResumesTheSession() throws Exception {
        Host host = launch();
        assertEquals(AuthActivity.class, host.top().getClass());
        assertNotNull(host.find("kickcity_auth", false));

        logIn(host);
        assertEquals(MainActivity.class, host.top().getClass());

        Host again = launch();
        assertEquals(MainActivity.class, again.top().getClass());
        assertNotNull(again.find("events_tabs", false));
    }

    /** Tokens kept from an earlier run whose access token has expired: refreshed before the user is fetched. */
    @Test
    public void expiredTokenIsRefreshedOnLaunch() throws Exception {
        String password = ApiUtils.encryptPassword("carol@example.com", "carol123");
        Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("kickcity.server") + "api/oauth/token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", "carol@example.com")
                        .add("password", password).build())
                .build()).execute();
        JSONObject tokens = new JSONObject(answer.body().string());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.edit().putString("access.token", tokens.getString("access_token"))
                .putString("refresh.token", tokens.getString("refresh_token"))
                .putString("user.id", tokens.getString("userId"))
                .putLong("expires.in", 1).commit();

        Host host = launch();
        assertEquals(MainActivity.class, host.top().getClass());
        assertNotNull(host.find("events_tabs", false));
        assertNotEquals(tokens.getString("refresh_token"), preferences.getString("refresh.token", null));
        assertTrue(preferences.getLong("expires.in", 0) > System.currentTimeMillis() / 1000);
    }

    private static void logIn(Host host) throws Exception {
        host.run("tap kickcity_auth");
        host.run("type email_field bob@example.com");
        host.run("type password_field bob123");
        host.run("tap button_login");
    }
}
