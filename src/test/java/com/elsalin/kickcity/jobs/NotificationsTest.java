package com.elsalin.kickcity.jobs;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.start.Host;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class NotificationsTest extends AppTest {
    static void noTracker() throws Exception {
        Object c = com.elsalin.kickcity.application.KickcityApplication.getApplicationComponent(org.robolectric.RuntimeEnvironment.getApplication());
        java.lang.reflect.Field f = c.getClass().getDeclaredField("provideTrackerProvider");
        f.setAccessible(true);
        Object t = java.lang.reflect.Proxy.newProxyInstance(NotificationsTest.class.getClassLoader(),
            new Class<?>[]{com.elsalin.kickcity.kt.backend.models.tracking.KCTracker.class}, (p, m, a) -> null);
        f.set(c, (javax.inject.Provider<Object>) () -> t);
    }

    /** A call to the replacement server as another user's phone would make it. */
    static JSONObject call(String method, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        boolean query = method.equals("GET") || method.equals("DELETE");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("kickcity.server") + "api/" + path + (query ? "?" + body : "")).openConnection();
        c.setRequestMethod(method);
        if (!query) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String hash(String email, String password) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest((email + password).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static String token(String email, String password) throws Exception {
        return call("POST", "oauth/token", "grant_type", "password", "username", email, "password", hash(email, password)).getString("access_token");
    }

    @Test
    public void debug() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String name = unique("dora"), email = name + "@example.com";
        JSONObject me = call("POST", "db/user", "email", email, "username", name, "password", hash(email, "dora123"));
        String myId = me.getJSONObject("oauth").getString("userId");
        String carol = token("carol@example.com", "carol123");
        call("POST", "db/follow", "access_token", carol, "toUserId", myId);
        call("POST", "db/event/e-jazz/comment", "access_token", carol, "text", "See you there, " + name, "replyTo", myId);
        call("POST", "db/invite", "access_token", carol, "eventId", "e-design", "userId", myId);

        Host host = launch();
        String[] lines = {"tap kickcity_auth", "type email_field " + email, "type password_field dora123", "tap button_login", "wait",
            "tap view_notifications", "tap Requests", "tap Join", "tap Follow",
            "tap view_home", "tap Open menu", "tap Settings", "tap Invites", "back", "show",
            "push {\"message\": \"{\\\"type\\\":\\\"newInvite\\\",\\\"text\\\":\\\"carol invites you\\\"}\"}",
            "push {\"message\": \"{\\\"type\\\":\\\"newFollow\\\",\\\"text\\\":\\\"carol follows you\\\"}\"}",
            "tap carol follows you", "show"};
        for (String line : lines) {
            System.out.println("> " + line);
            try { host.run(line); } catch (Exception e) { e.printStackTrace(System.out); }
            System.out.println(host.screen());
        }
        System.out.println("ACT " + call("GET", "db/activity/badge", "access_token", token(email, "dora123")));
        System.out.println("ME " + call("GET", "db/user/" + myId, "access_token", carol));
    }
}
