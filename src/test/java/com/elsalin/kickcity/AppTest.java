package com.elsalin.kickcity;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient;
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel;
import com.elsalin.kickcity.kt.backend.utils.ApiUtils;
import com.elsalin.kickcity.start.Host;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.StubServer;

/** Base of the job tests: the app, started as the phone starts it, against the replacement server on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static StubServer server;
    private static int count;

    @BeforeClass
    public static void startServer() {
        if (server == null) server = StubServer.start(0);
        System.setProperty("kickcity.server", "http://127.0.0.1:" + server.port() + "/");
    }

    /** Launches the app from its launcher activity. */
    protected static Host launch() {
        return new Host().launch();
    }

    /** Launches the app and logs in through its log-in screen. */
    protected static Host logIn(String email, String password) throws Exception {
        Host host = launch();
        host.run("tap kickcity_auth");
        host.run("type email_field " + email);
        host.run("type password_field " + password);
        host.run("tap button_login");
        return host;
    }

    protected static Host logIn(Person person) throws Exception {
        return logIn(person.email, person.password);
    }

    /** A name no other test uses, for users and events a test makes. */
    protected static String unique(String prefix) {
        return prefix + (++count) + Long.toString(System.nanoTime() % 1_000_000, 36);
    }

    /** The app's own API client, as the app built it. */
    protected static ApiNewDbClient api() {
        return KickcityApplication.getApplicationComponent(RuntimeEnvironment.getApplication()).apiDelegate().getApiNewDbClient();
    }

    /** The tokens the app holds. */
    protected static TokenStorageModel tokens() {
        return KickcityApplication.getApplicationComponent(RuntimeEnvironment.getApplication()).apiDelegate().getTokenStorageModel();
    }

    /** A call to the replacement server, as another phone would make it; its answer, errors included. */
    protected static JSONObject call(String method, String path, String... form) throws Exception {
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
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The server's answer to a log-in by e-mail, as the app's log-in sends it: the tokens and user id, or its errors. */
    protected static JSONObject tokensOf(String email, String password) throws Exception {
        return call("POST", "oauth/token", "grant_type", "password", "username", email, "password", ApiUtils.encryptPassword(email, password));
    }

    /** A picture in the phone's gallery (a plain PNG, whatever the graphics mode). */
    protected static File picture() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x3366cc);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Uploads a picture as the app's file upload does (multipart file_content and access_token); its new id. */
    protected static String upload(String token, File picture) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file_content", picture.getName(), RequestBody.create(MediaType.parse("image/png"), picture))
                .addFormDataPart("access_token", token).build();
        Request request = new Request.Builder().url(System.getProperty("kickcity.server") + "api/db/picture").post(body).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getString("newFileId");
    }

    /** The links that db/user/link recorded on the replacement server (no API call shows them): {user id, network, social token, e-mail}. */
    protected static List<String[]> socialLinks() throws Exception {
        return records("socialLinks");
    }

    /** The devices that db/notification/register recorded on the replacement server (no API call shows them): {user id, uuid, type}. */
    protected static List<String[]> devices() throws Exception {
        return records("devices");
    }

    /** A list of records the replacement server keeps. */
    @SuppressWarnings("unchecked")
    private static List<String[]> records(String list) throws Exception {
        Object store = field(StubServer.class, "store").get(server);
        return (List<String[]>) field(store.getClass(), list).get(store);
    }

    protected static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A user made on the server, as the app's registration makes one. */
    protected static class Person {
        public final String username, email, password, id, token;

        public Person(String prefix) throws Exception {
            username = unique(prefix);
            email = username + "@example.com";
            password = username + "pw1";
            JSONObject oauth = call("POST", "db/user", "email", email, "username", username, "password",
                    ApiUtils.encryptPassword(email, password)).getJSONObject("oauth");
            id = oauth.getString("userId");
            token = oauth.getString("access_token");
        }
    }
}
