package com.elsalin.kickcity.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.entities.enums.PrivacyEnum;
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClientExtensionsKt;
import com.elsalin.kickcity.kt.backend.entities.CityEnum;
import com.elsalin.kickcity.kt.backend.entities.Location;
import com.elsalin.kickcity.kt.backend.entities.UploadableEvent;
import com.elsalin.kickcity.kt.backend.entities.UserGoing;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.start.Host;
import com.elsalin.kickcity.ui.people.going.PeopleGoingActivity;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.joda.time.DateTime;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My event's guest list (who goes, who came, marking a guest as arrived, a guest's profile) and check-in (scanning a
 * guest's ticket), from the app's start, as the organiser, against the replacement server. The app reaches the server
 * through a line this test can cut, for the marks made while offline.
 */
public class CheckInTest extends AppTest {
    private static final String CONCERTS = "5742ffbbe4b0e0160fd0473a";

    private static String server;
    private static Line line;

    @BeforeClass
    public static void throughTheLine() throws IOException {
        server = System.getProperty("kickcity.server");
        line = new Line(URI.create(server).getPort());
        System.setProperty("kickcity.server", "http://127.0.0.1:" + line.port() + "/");
    }

    @AfterClass
    public static void restore() throws IOException {
        System.setProperty("kickcity.server", server);
        line.close();
    }

    /** The guest list of my event; two guests marked by hand (one tapped twice), a guest's profile. */
    @Test
    public void guestListMarksArrivalsAndOpensAGuest() throws Exception {
        Party party = party("ann", "ben", "cat");
        String ann = party.name(0), ben = party.name(1), cat = party.name(2);
        Host host = openMyEvent(party);

        host.run("tap people_amount_view");
        assertEquals(PeopleGoingActivity.class, host.top().getClass());
        for (String guest : party.guests.keySet()) assertEquals("Mark as came", button(host, guest).getText().toString());
        assertTrue(shown(host, R.id.cameRecycler).isEmpty());

        tapMark(host, ann);
        assertTrue(button(host, ann).isChecked());
        assertEquals("Came", button(host, ann).getText().toString());
        int toasts = ShadowToast.shownToastCount();
        tapMark(host, ann);   // a second tap on a guest who came sends nothing
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(button(host, ann).isChecked());
        tapMark(host, cat);

        assertFalse(button(host, ben).isChecked());
        assertEquals(List.of(ann, cat), shown(host, R.id.cameRecycler));
        assertEquals(List.of(party.id(0), party.id(2)), came(party));

        host.run("tap " + ben);
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertEquals(ben, ((TextView) host.find("name_view", false)).getText().toString());
    }

    /**
     * The scan button opens the scanner; a decoded code marks its guest once, also the code of a guest who joined
     * while the event was open (announced by a newGoing push); a used or unknown code is refused.
     */
    @Test
    public void scannedTicketsMarkTheirGuestOnce() throws Exception {
        Party party = party("dan");
        Host host = openMyEvent(party);
        String dan = party.keys.get(0);
        String fin = join(party, "fin");
        host.push("{\"message\": {\"type\": \"newGoing\", \"sourceId\": \"" + party.event + "\"}}");
        host.run("wait");

        scan(host, dan);
        assertEquals("User marked", snackbar(host));
        scan(host, fin);
        assertEquals("User marked", snackbar(host));
        scan(host, dan);
        assertEquals("Ticket already used", snackbar(host));
        scan(host, "not-a-ticket-" + dan);
        assertEquals("No such ticket", snackbar(host));

        assertEquals(List.of(party.id(0), party.id(1)), came(party));
    }

    /**
     * The guest list's marks when the server refuses one (the guest left): the reason shows and nothing is kept; when the
     * server can't be reached: the mark is kept on the phone and sent on the next refresh of the list.
     */
    @Test
    public void refusedMarksShowTheReasonAndOfflineMarksAreSentLater() throws Exception {
        Party party = party("fay", "gus");
        String fay = party.name(0), gus = party.name(1);
        Host host = openMyEvent(party);
        host.run("tap people_amount_view");

        api().doNotGoOnEvent(party.event, party.guestTokens.get(0)).await();
        tapMark(host, fay);
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        assertFalse(button(host, fay).isChecked());

        line.cut();
        try {
            tapMark(host, gus);
            assertTrue(button(host, gus).isChecked());
        } finally {
            line.mend();
        }
        assertEquals(List.of(), came(party));

        host.run("back");
        host.run("tap people_amount_view");
        assertEquals(List.of(party.id(1)), came(party));
        assertTrue(button(host, gus).isChecked());
    }

    // ---- the organiser's way there

    private static Host openMyEvent(Party party) throws Exception {
        Host host = logIn(party.organiser);
        host.run("tap view_profile");
        host.run("tap Created");
        host.run("tap " + party.title);
        assertEquals(EventInfoActivity.class, host.top().getClass());
        return host;
    }

    /** Taps the scan button, then shows the camera a picture of the ticket's QR code. */
    private static void scan(Host host, String code) throws Exception {
        host.run("tap scan_button");
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) picture.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("ticket", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        host.run("scan " + file); // the line settles, as a wait would
    }

    private static void tapMark(Host host, String guest) throws Exception {
        row(host, guest).findViewById(R.id.btn_follow_more).performClick();
        host.run("wait");
    }

    private static ToggleButton button(Host host, String guest) {
        return row(host, guest).findViewById(R.id.btn_follow_more).findViewById(R.id.button);
    }

    private static View row(Host host, String guest) {
        View going = host.top().findViewById(R.id.goingRecycler);
        for (View name : textViews(going)) {
            if (((TextView) name).getText().toString().equals(guest)) return (View) name.getParent();
        }
        throw new AssertionError("no row for " + guest);
    }

    private static List<String> shown(Host host, int list) {
        List<String> names = new ArrayList<>();
        for (View view : textViews(host.top().findViewById(list))) names.add(((TextView) view).getText().toString());
        return names;
    }

    /** The latest snackbar's text. */
    private static String snackbar(Host host) {
        String text = null;
        for (View view : textViews(host.top().getWindow().getDecorView())) {
            if (view.getId() == R.id.snackbar_text) text = ((TextView) view).getText().toString();
        }
        return text;
    }

    private static List<View> textViews(View view) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView && !(view instanceof ToggleButton)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    // ---- the server, through the app's own API client

    /** The ids of the guests the server has as came, asked as the organiser. */
    private static List<String> came(Party party) {
        List<String> ids = new ArrayList<>();
        for (UserGoing going : api().findAllUserGoingOnEvent(party.event, party.organiser.token, true).toBlocking().value()) {
            ids.add(going.getUser().getId());
        }
        return ids;
    }

    /** A new organiser with a new event in two days, and a new user going to it for each guest name. */
    private static Party party(String... guests) throws Exception {
        Party party = new Party();
        party.organiser = new Person("org");
        party.title = unique("Guests of ");
        DateTime start = DateTime.now().plusDays(2);
        party.event = ApiNewDbClientExtensionsKt.createEventHelper(api(), new UploadableEvent(party.title, "A party",
                new Location(55.73, 37.60), "Gorky Park", PrivacyEnum.Public, start, start.plusHours(4), CityEnum.MOSCOW,
                CONCERTS, null, null, null, false), "", party.organiser.token).toBlocking().value().getId();
        for (String guest : guests) join(party, guest);
        return party;
    }

    /** A new user who goes to the party's event; answers their ticket's private key. */
    private static String join(Party party, String guest) throws Exception {
        Person person = new Person(guest);
        UserGoing going = api().goOnEvent(party.event, person.token).toBlocking().value();
        party.guests.put(person.username, going.getUser().getId());
        party.keys.add(going.getPrivateKey());
        party.guestTokens.add(person.token);
        return going.getPrivateKey();
    }

    private static final class Party {
        Person organiser;
        String title, event;
        final Map<String, String> guests = new LinkedHashMap<>();
        final List<String> keys = new ArrayList<>();
        final List<String> guestTokens = new ArrayList<>();

        String name(int i) {
            return new ArrayList<>(guests.keySet()).get(i);
        }

        String id(int i) {
            return new ArrayList<>(guests.values()).get(i);
        }
    }

    /** A line between the app and the server that can be cut (connections dropped) and mended, as a phone's network. */
    private static final class Line implements AutoCloseable {
        private final ServerSocket socket;
        private final List<Socket> open = new CopyOnWriteArrayList<>();
        private volatile boolean down;

        Line(int target) throws IOException {
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket app = socket.accept();
                        if (down) {
                            app.close();
                            continue;
                        }
                        Socket to = new Socket(InetAddress.getLoopbackAddress(), target);
                        open.add(app);
                        open.add(to);
                        pipe(app, to);
                        pipe(to, app);
                    } catch (IOException e) {
                        // the line is closed, or one connection failed
                    }
                }
            }, "check-in line");
            accept.setDaemon(true);
            accept.start();
        }

        int port() {
            return socket.getLocalPort();
        }

        void cut() {
            down = true;
            for (Socket s : open) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            open.clear();
        }

        void mend() {
            down = false;
        }

        @Override
        public void close() throws IOException {
            cut();
            socket.close();
        }

        private void pipe(Socket from, Socket to) {
            Thread copy = new Thread(() -> {
                try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        out.flush();
                    }
                } catch (IOException ignored) {
                    // the other side closed
                } finally {
                    try {
                        from.close();
                        to.close();
                    } catch (IOException ignored) {
                    }
                }
            }, "check-in pipe");
            copy.setDaemon(true);
            copy.start();
        }
    }
}
