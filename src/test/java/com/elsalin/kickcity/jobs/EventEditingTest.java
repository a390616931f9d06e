package com.elsalin.kickcity.jobs;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel;
import com.elsalin.kickcity.kt.frontend.event.EventCreationActivity;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.start.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J23 create an event, J24 edit or delete my event. */
public class EventEditingTest extends AppTest {

    @Test
    public void debugCreate() throws Exception {
        Person me = new Person("maker");
        Host host = logIn(me);
        String title = unique("Rooftop Jazz ");
        host.run("tap view_new_event");
        assertEquals(EventCreationActivity.class, host.top().getClass());
        fill(host, title);
        host.run("menu done");
        System.out.println(host.screen());
        assertEquals(MainActivity.class, host.top().getClass());
        List<Event> mine = api().getUsersEvents(null, 0, 100, token()).toBlocking().value();
        System.out.println(mine);
        host.run("tap view_profile");
        host.run("tap Created");
        System.out.println(host.screen());
        android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) host.find("view_pager", false);
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) host.find("created_events_rv", false);
        System.out.println("DBG current=" + vp.getCurrentItem() + " rv " + rv.getWidth() + "x" + rv.getHeight() + " items=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " vis=" + rv.getVisibility() + " alpha=" + rv.getAlpha() + " vp " + vp.getWidth() + "x" + vp.getHeight());
        System.out.println(host.screen());
        host.run("tap " + title);
        host.run("tap button_more");
        System.out.println("DBG2 " + host.screen());
        host.run("tap edit_event");
        System.out.println("DBG3 " + host.screen());
        host.run("type event_name " + title + " moved");
        host.run("menu done");
        System.out.println("DBG4 " + host.screen());
        host.run("tap button_more");
        host.run("tap delete");
        System.out.println("DBG5 " + host.screen());
    }

    private static void fill(Host host, String title) throws Exception {
        host.run("tap OK");
        host.run("tap new_event_frag_add_photo");
        host.run("tap Choose from gallery");
        host.run("pick " + cover());
        host.run("type event_name " + title);
        host.run("tap Concerts");
        host.run("type event_description Live jazz on the roof #jazz see https://example.org/jazz");
        host.run("location 59.93428 30.33510");
        host.run("tap new_event_frag_edit_place");
        host.run("tap new_event_frag_edit_start_date");
        host.run("type datePicker 2027-03-14");
        host.run("type timePicker 19:30");
        host.run("tap OK");
        host.run("tap new_event_frag_edit_end_date");
        host.run("type datePicker 2027-03-14");
        host.run("type timePicker 23:00");
        host.run("tap OK");
        host.run("tap new_event_frag_edit_privacy");
        host.run("tap Public");
        host.run("tap has_tickets");
    }

    // ---- helpers

    private static ApiNewDbClient api() {
        return KickcityApplication.getApplicationComponent(RuntimeEnvironment.getApplication()).apiDelegate().getApiNewDbClient();
    }

    private static String token() {
        TokenStorageModel tokens = KickcityApplication.getApplicationComponent(RuntimeEnvironment.getApplication()).apiDelegate().getTokenStorageModel();
        return tokens.fetchAccessToken().toBlocking().value();
    }

    /** A picture in the phone's gallery. */
    private static String cover() throws Exception {
        File file = File.createTempFile("cover", ".png");
        file.deleteOnExit();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static Host logIn(Person person) throws Exception {
        Host host = launch();
        host.run("tap kickcity_auth");
        host.run("type email_field " + person.email);
        host.run("type password_field " + person.password);
        host.run("tap button_login");
        assertEquals(MainActivity.class, host.top().getClass());
        return host;
    }

    /** A user made on the server, as the app's registration makes one. */
    private static final class Person {
        final String email, password = "secret1", id;

        Person(String prefix) throws Exception {
            String name = unique(prefix);
            email = name + "@example.com";
            id = call("POST", "db/user", "email", email, "username", name, "password", hash(email, password))
                    .getJSONObject("oauth").getString("userId");
        }
    }

    /** A call to the replacement server, as another phone would make it. */
    private static JSONObject call(String method, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        boolean query = method.equals("GET");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("kickcity.server") + "api/" + path + (query ? "?" + body : "")).openConnection();
        c.setRequestMethod(method);
        if (!query) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (answer.has("errors")) throw new AssertionError(path + ": " + answer);
            return answer;
        }
    }

    /** The password as the app hashes it before sending (see stubs/server/README.md). */
    private static String hash(String email, String password) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest((email + password).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
