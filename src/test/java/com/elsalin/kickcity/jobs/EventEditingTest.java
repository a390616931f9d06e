/*
 * Drives the app through Robolectric as a signed-in user to create an event, then to edit and
 * delete one, and checks each result both on screen and on the test server. The tests send
 * scripted commands such as tap, type, back and menu through a Host returned by logIn, then read
 * views back through the small text and shown helpers. Server state is read through the app's own
 * API client using the token the app holds, or through raw calls with a person's token.
 * createAnEvent changes the process-wide time zones and restores them in its finally block.
 */
package com.elsalin.kickcity.jobs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.entities.enums.PrivacyEnum;
import com.elsalin.kickcity.kt.backend.entities.Category;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.frontend.event.EditEventFragment;
import com.elsalin.kickcity.kt.frontend.event.EventCreationActivity;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.start.Host;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Instant;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Create an event, edit or delete my event. Native graphics, as in the start command: under the legacy
 * graphics a scrolled form's scroll bars never finish fading, so the screen never settles.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventEditingTest extends AppTest {
    /** Spots far from the seed events and from one another, so other tests' "nearby" pages don't see these events first. */
    private static final double SVALBARD_LAT = 78.22320, SVALBARD_LON = 15.62670, USHUAIA_LAT = -54.8019, USHUAIA_LON = -68.3030;

    /**
     * Create an event on a phone three hours east of UTC: "done" on the empty form is refused with every gap marked; back on a
     * filled form asks first; an end before the start is refused by the server and told; then the event is made with
     * its cover uploaded and its times sent in UTC; back on an empty form leaves at once.
     */
    @Test
    public void createAnEvent() throws Exception {
        // Both default zones are saved first so the finally block can put them back even when an
        // assertion fails midway; otherwise later tests would run at GMT+3.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        // Joda keeps its own default zone apart from java.util's, so both are set to plus three
        // hours to make local picks convert the same way wherever the app reads the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(3));
        try {
            Person me = new Person("maker");
            Host host = logIn(me);
            host.run("tap view_new_event");
            assertEquals(EventCreationActivity.class, host.top().getClass());
            host.run("tap OK"); // the phone has no Play services: their own dialog says so

            host.run("menu done");
            assertEquals(EventCreationActivity.class, host.top().getClass());
            // On an empty form, "done" swaps the name and details hints and the row texts for the
            // required prompts instead of leaving the screen.
            assertEquals(string(R.string.event_name_is_required), ((EditText) host.find("event_name", false)).getHint().toString());
            assertEquals(string(R.string.event_details_are_required), ((EditText) host.find("event_description", false)).getHint().toString());
            assertTrue(host.find("categories_error", false) != null);
            assertEquals(string(R.string.select_place_please), text(host, "place"));
            assertEquals(string(R.string.specify_time_please), text(host, "start_time"));
            assertEquals(string(R.string.select_end_time), text(host, "end_time"));
            assertEquals(string(R.string.select_privacy), text(host, "privacy"));
            // Confirms the refused form sent nothing to the server.
            assertTrue(myEvents().isEmpty());

            String title = unique("Rooftop Jazz ");
            host.run("type event_name " + title);
            host.run("back");
            // Back on a form with text asks first, and this choice keeps the user on the form with
            // the typed title intact.
            host.run("tap " + string(R.string.action_back));
            assertEquals(EventCreationActivity.class, host.top().getClass());
            assertEquals(title, text(host, "event_name"));

            File cover = picture();
            host.run("tap new_event_frag_add_photo");
            host.run("tap Choose from gallery");
            host.run("pick " + cover);
            host.run("tap " + string(R.string.category_concerts));
            host.run("type event_description Live jazz on the roof #jazz, tickets:https://example.org/jazz");
            host.location(SVALBARD_LAT, SVALBARD_LON);
            host.run("tap new_event_frag_edit_place");
            // The place row takes the device location set just above and shows it to five
            // decimals.
            assertEquals("78.22320, 15.62670", text(host, "place"));
            pickTime(host, "new_event_frag_edit_start_date", "2027-03-14", "19:30");
            // Ends before the 19:30 start, so the server refuses the event; the form stays open
            // with the error toast.
            pickTime(host, "new_event_frag_edit_end_date", "2027-03-14", "18:00");
            host.run("tap new_event_frag_edit_privacy");
            host.run("tap " + string(R.string.privacy_invite_title));
            host.run("tap has_tickets");
            host.run("menu done");
            assertEquals(string(R.string.error_creating_event), ShadowToast.getTextOfLatestToast());
            assertEquals(EventCreationActivity.class, host.top().getClass());

            // Moving the end to 23:00 makes the range valid, and the same filled form is sent
            // again.
            pickTime(host, "new_event_frag_edit_end_date", "2027-03-14", "23:00");
            host.run("menu done");
            assertEquals(string(R.string.event_created), ShadowToast.getTextOfLatestToast());
            assertEquals(MainActivity.class, host.top().getClass());
            List<Event> mine = myEvents();
            assertEquals(1, mine.size());
            Event event = mine.get(0);
            assertEquals(title, event.getTitle());
            assertEquals(Category.CONCERTS.getId(), event.getCategoryId());
            assertEquals("Live jazz on the roof #jazz, tickets:https://example.org/jazz", event.getEventDetails());
            // The hashtag and the link are pulled out of the details text, which is itself stored
            // whole.
            assertEquals("#jazz", event.getHashTag());
            assertEquals("https://example.org/jazz", event.getLink());
            assertEquals(SVALBARD_LAT, event.getLocation().getLat(), 1e-6);
            assertEquals(SVALBARD_LON, event.getLocation().getLon(), 1e-6);
            assertEquals(PrivacyEnum.InviteOnly, event.getPrivacy());
            assertTrue(event.getHasFreeTickets());
            // At GMT+3 the 19:30 local start is 16:30Z and the 23:00 end is 20:00Z, so the server
            // holds UTC instants.
            assertEquals(Instant.parse("2027-03-14T16:30:00Z").toEpochMilli(), event.getStartDateTime().getMillis());
            assertEquals(Instant.parse("2027-03-14T20:00:00Z").toEpochMilli(), event.getEndDateTime().getMillis());
            // The bytes served for the stored cover id must equal the picked file, which shows the
            // cover was uploaded.
            assertArrayEquals(Files.readAllBytes(cover.toPath()), download("pics/" + event.getCoverId()));

            host.run("tap view_new_event");
            host.run("tap OK");
            // With nothing typed, back leaves the form at once with no dialog.
            host.run("back");
            assertEquals(MainActivity.class, host.top().getClass());
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    /**
     * My event, opened from my profile, offers edit and delete; the edit is saved (the cover, already on the
     * server, is not sent again) and the page shows it; delete removes the event and closes the page. Someone
     * else's event offers neither.
     */
    @Test
    public void editAndDeleteMyEvent() throws Exception {
        Person me = new Person("owner"), other = new Person("neighbour");
        String title = unique("Board Games ");
        String cover = upload(me.token, picture());
        // The owner's event is created directly on the server with an already uploaded cover, so
        // the test can check that saving does not replace it.
        String id = event(me, title, cover, "InviteOnly", USHUAIA_LAT, USHUAIA_LON);
        // Placed 0.01 degrees east of the owner's event so that the later nearby search, run from
        // that spot, finds it.
        String theirs = event(other, unique("Tango "), upload(other.token, picture()), "Public", USHUAIA_LAT, USHUAIA_LON + 0.01);

        Host host = logIn(me);
        host.run("tap view_profile");
        host.run("tap " + string(R.string.created_events));
        host.run("tap " + title);
        assertEquals(EventInfoActivity.class, host.top().getClass());
        // btn_right and then button_more open the page's options, where ownership decides which
        // entries appear.
        host.run("tap btn_right");
        host.run("tap button_more");
        assertTrue(shown(host, "edit_event") && shown(host, "delete"));
        assertFalse(shown(host, "show_profile") || shown(host, "report"));

        host.run("tap edit_event");
        assertEquals(title, text(host, "event_name"));
        assertEquals(string(R.string.privacy_invite_title), text(host, "privacy"));
        String renamed = title + " marathon";
        host.run("type event_name " + renamed);
        host.run("tap new_event_frag_edit_privacy");
        host.run("tap " + string(R.string.privacy_invited_guests_and_friends_title));
        host.run("menu done");
        assertEquals(string(R.string.event_updated), ShadowToast.getTextOfLatestToast());
        // A successful save removes the edit fragment, which is looked up by its class-name tag,
        // and returns to the event page.
        assertNull(((EventInfoActivity) host.top()).getSupportFragmentManager().findFragmentByTag(EditEventFragment.class.getName()));
        assertEquals(renamed, text(host, "event_title"));
        Event saved = api().getEventInfo(id, token()).toBlocking().value();
        assertEquals(renamed, saved.getTitle());
        assertEquals(PrivacyEnum.InvitedGuestsAndFriends, saved.getPrivacy());
        // The cover id is unchanged, so the edit reused the cover already on the server.
        assertEquals(cover, saved.getCoverId());
        // The owner's event listing still has a single row, so saving updated the event rather
        // than adding a second one.
        assertEquals(1, call("GET", "db/events", "access_token", me.token).getJSONArray("rows").length());

        host.run("tap button_more");
        host.run("tap delete");
        // Delete closes the event page and returns to the main screen.
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(myEvents().isEmpty());

        // Moves the device next to the other person's event so the near-events page lists it.
        host.location(USHUAIA_LAT, USHUAIA_LON + 0.01);
        host.run("tap view_home");
        host.run("tap " + string(R.string.near_events));
        // The title is fetched from the server by id because the helper that created the event
        // returns only the id.
        host.run("tap " + title(theirs, me));
        host.run("tap btn_right");
        host.run("tap button_more");
        assertTrue(shown(host, "show_profile") && shown(host, "report"));
        assertFalse(shown(host, "edit_event") || shown(host, "delete"));
    }

    // ---- helpers

    private static void pickTime(Host host, String row, String date, String time) throws Exception {
        // Opens the date-and-time dialog of the given row, fills both pickers, then confirms with
        // the OK string.
        host.run("tap " + row);
        host.run("type datePicker " + date);
        host.run("type timePicker " + time);
        host.run("tap " + string(R.string.ok));
    }

    private static String text(Host host, String id) {
        // Assumes the view exists and is a TextView; a missing view throws a NullPointerException
        // here rather than failing an assertion.
        return ((TextView) host.find(id, false)).getText().toString();
    }

    private static boolean shown(Host host, String id) {
        // A view that is not in the hierarchy counts as not shown, and isShown also needs every
        // ancestor to be visible.
        View view = host.find(id, false);
        return view != null && view.isShown();
    }

    private static String string(int id) {
        // Resolves a resource string through the Robolectric application, so the text matches what
        // the app displays in the test locale.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The logged-in user's token, as the app holds it. */
    private static String token() {
        // Blocks until the app's token store yields the access token of whoever is logged in.
        return tokens().fetchAccessToken().toBlocking().value();
    }

    /** The logged-in user's events, as the app reads them from the server. */
    private static List<Event> myEvents() {
        // Asks for the first page of up to 100 events, which is plenty for these tests.
        return api().getUsersEvents(null, 0, 100, token()).toBlocking().value();
    }

    private static String title(String eventId, Person as) throws Exception {
        // The raw GET is made with the given person's token and reads the title field from the
        // reply.
        return call("GET", "db/event/" + eventId, "access_token", as.token).getString("title");
    }

    /** An event the person makes on the server, in April 2027; returns its id. */
    private static String event(Person by, String title, String cover, String privacy, double lat, double lon) throws Exception {
        // Posts straight to the server with a fixed three-hour slot, so the event exists before
        // the app starts.
        return call("POST", "db/event", "access_token", by.token, "title", title, "categoryId", Category.MEETUPS.getId(),
                "city", "Moscow", "address", "1 Main St", "lat", String.valueOf(lat), "lon", String.valueOf(lon),
                "privacy", privacy, "eventDetails", "Bring your favourite game", "cover", cover,
                "startDateTime", "2027-04-02T15:00:00.000Z", "endDateTime", "2027-04-02T18:00:00.000Z").getString("id");
    }

    private static byte[] download(String path) throws Exception {
        // The path is appended directly to the kickcity.server property, so that base must end
        // with a slash.
        try (InputStream in = new URL(System.getProperty("kickcity.server") + path).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole body is buffered in memory, and try-with-resources closes the stream even
            // if reading fails.
            in.transferTo(bytes);
            return bytes.toByteArray();
        }
    }
}
