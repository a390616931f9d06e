package com.elsalin.kickcity.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.entities.enums.PrivacyEnum;
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClientExtensionsKt;
import com.elsalin.kickcity.kt.backend.entities.CityEnum;
import com.elsalin.kickcity.kt.backend.entities.Comment;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.EventPhoto;
import com.elsalin.kickcity.kt.backend.entities.UploadableEvent;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.start.Host;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event page, opened from the feed by bob (or a new user) on an event carol organises, and what it
 * offers: calendar, going, likes, comments, photos, sharing, reports and the organiser's profile.
 */
public class EventPageTest extends AppTest {
    private static final String CAROL = "carol@example.com", CAROL_PASSWORD = "carol123";
    private static final String BOB = "bob@example.com", BOB_PASSWORD = "bob123";

    /** A card of the feed opens the event page with its title, details without the link, the link, the date and the map. */
    @Test
    public void aFeedCardOpensTheEventWithItsDetails() throws Exception {
        Event event = event(token(CAROL, CAROL_PASSWORD), unique("Picnic "), "Blankets and tea https://picnic.example/info", false, 8);
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());

        assertEquals(event.getTitle(), text(host, "title_view"));
        assertEquals(event.getTitle(), text(host, "event_title"));
        assertEquals("Blankets and tea", text(host, "event_details").trim());
        assertEquals("https://picnic.example/info", text(host, "event_link"));
        assertEquals(event.getStartDateTime().toString("dd"), text(host, "day"));
        assertEquals(event.getStartDateTime().toString("MMMM"), text(host, "month"));
        assertNotNull(host.find("map", false));
        assertNotNull(host.find("join_button", false));
        assertNull(host.find("scan_button", false));
    }

    /** The date sends the calendar's edit intent with the event's times and title; from one day on, all day. */
    @Test
    public void theDateOpensTheCalendarEditorAllDayFromOneDayOn() throws Exception {
        String carol = token(CAROL, CAROL_PASSWORD);
        Event evening = event(carol, unique("Evening "), "Short", false, 8);
        Event weekend = event(carol, unique("Weekend "), "Long", false, 36);
        Host host = logIn(BOB, BOB_PASSWORD);

        open(host, evening.getTitle());
        host.run("tap date_view");
        String screen = host.screen();
        assertTrue(screen, screen.contains("sent outside: android.intent.action.EDIT"));
        assertTrue(screen, screen.contains("title=" + evening.getTitle()));
        assertTrue(screen, screen.contains("beginTime=" + evening.getStartDateTime().getMillis()));
        assertTrue(screen, screen.contains("endTime=" + evening.getEndDateTime().getMillis()));
        assertTrue(screen, screen.contains("allDay=false"));

        host.run("back");
        open(host, weekend.getTitle());
        host.run("tap date_view");
        screen = host.screen();
        assertTrue(screen, screen.contains("title=" + weekend.getTitle()));
        assertTrue(screen, screen.contains("allDay=true"));
    }

    /** "join" on an event with free tickets says I'm going and shows the ticket dialog; tapped again, it cancels; elsewhere a tooltip. */
    @Test
    public void goingToAFreeEventShowsTheTicketDialogAndCanBeCancelled() throws Exception {
        String carol = token(CAROL, CAROL_PASSWORD);
        Event event = event(carol, unique("Free jazz "), "Free entry", true, 8);
        Event paid = event(carol, unique("Tasting "), "At the door", false, 8);
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());
        String bob = token(BOB, BOB_PASSWORD);

        host.run("tap join_button");
        assertTrue(api().getEventInfo(event.getId(), bob).toBlocking().value().getGoing().getIAmGoing());
        assertNotNull(host.find("check_tickets_button", false));
        assertTrue(toggle(host, "join_button").isChecked());
        host.run("tap dialog_close_button");
        assertNull(host.find("check_tickets_button", false));

        host.run("tap join_button");
        assertFalse(api().getEventInfo(event.getId(), bob).toBlocking().value().getGoing().getIAmGoing());
        assertFalse(toggle(host, "join_button").isChecked());

        // Without free tickets: no ticket dialog, but the tooltip that points at "invite friends".
        host.run("back");
        open(host, paid.getTitle());
        host.run("tap join_button");
        assertTrue(api().getEventInfo(paid.getId(), bob).toBlocking().value().getGoing().getIAmGoing());
        assertNull(host.find("check_tickets_button", false));
        assertNotNull(host.find(string(R.string.tooltip_find_friends), false));
    }

    /** On my own event: no "join" but "scan tickets", and the options offer edit and delete instead of profile and report. */
    @Test
    public void theOrganiserGetsScanAndEditInsteadOfJoinAndReport() throws Exception {
        Event event = event(token(CAROL, CAROL_PASSWORD), unique("Carol's fair "), "Crafts", true, 8, "", CityEnum.HELSINKI);
        Host host = logIn(CAROL, CAROL_PASSWORD);
        open(host, event.getTitle());

        assertNull(host.find("join_button", false));
        assertNotNull(host.find("scan_button", false));
        host.run("tap button_more");
        assertNotNull(host.find("edit_event", false));
        assertNotNull(host.find("delete", false));
        assertNull(host.find("show_profile", false));
        assertNull(host.find("report", false));
    }

    /** The heart likes the event and, tapped again, unlikes it. */
    @Test
    public void theHeartLikesAndUnlikes() throws Exception {
        Event event = event(token(CAROL, CAROL_PASSWORD), unique("Lecture "), "Talks", false, 8);
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());
        String bob = token(BOB, BOB_PASSWORD);

        host.run("tap likeButton");
        Event liked = api().getEventInfo(event.getId(), bob).toBlocking().value();
        assertTrue(liked.getGoing().getIAmLiked());
        assertEquals(1, liked.getLikeCount());
        assertEquals(R.drawable.heart_filled_icon, heart(host));

        host.run("tap likeButton");
        Event unliked = api().getEventInfo(event.getId(), bob).toBlocking().value();
        assertFalse(unliked.getGoing().getIAmLiked());
        assertEquals(0, unliked.getLikeCount());
        assertEquals(R.drawable.heart_not_filled, heart(host));
    }

    /** The like's error path: a like the server refuses (the event is gone) shows "Error" and takes the heart back. */
    @Test
    public void aRefusedLikeShowsAnErrorAndTakesTheHeartBack() throws Exception {
        String carol = token(CAROL, CAROL_PASSWORD);
        Event event = event(carol, unique("Cancelled gig "), "Maybe", false, 8);
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());
        api().deleteEvent(event.getId(), carol).await();

        host.run("tap likeButton");
        assertTrue(host.screen().contains("toast: " + string(R.string.error)));
        assertEquals(R.drawable.heart_not_filled, heart(host));
    }

    /** The comments sheet lists the comments; an empty one is not sent; mine is sent, and deleted from its options. */
    @Test
    public void commentsAreListedWrittenAndMineDeleted() throws Exception {
        String carol = token(CAROL, CAROL_PASSWORD);
        Event event = event(carol, unique("Quiz night "), "Teams of four", false, 8);
        api().createComment(event.getId(), "Welcome everyone!", null, null, carol).toBlocking().value();
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());
        String bob = token(BOB, BOB_PASSWORD);

        host.run("tap commentsButton");
        assertEquals(List.of("Carol Virtanen: Welcome everyone!"), comments(host));

        host.run("tap comment_send");
        assertEquals(1, api().getComments(event.getId(), null, null, bob).toBlocking().value().size());

        host.run("type to_send_text_edit_text Count me in");
        host.run("tap comment_send");
        assertEquals(List.of("Carol Virtanen: Welcome everyone!", "Bob Tremblay: Count me in"), comments(host));
        assertEquals("", text(host, "to_send_text_edit_text"));
        List<Comment> onServer = api().getComments(event.getId(), null, null, bob).toBlocking().value();
        assertEquals("Count me in", onServer.get(1).getText());
        assertEquals("u-bob", onServer.get(1).getUserId());

        options(host, "Count me in");
        assertNotNull(host.find("Delete", false));
        assertNull(host.find("Reply", false));
        assertNull(host.find("Report user", false));
        host.run("tap Delete");
        assertEquals(List.of("Carol Virtanen: Welcome everyone!"), comments(host));
        assertEquals(1, api().getComments(event.getId(), null, null, bob).toBlocking().value().size());
    }

    /** Someone else's comment: reply (the name goes first, replacing an earlier one; the next comment is no reply), report the author, open the author. */
    @Test
    public void anothersCommentIsRepliedToReportedAndItsAuthorOpened() throws Exception {
        String carol = token(CAROL, CAROL_PASSWORD);
        Event event = event(carol, unique("Book club "), "Chapter one", false, 8);
        api().createComment(event.getId(), "Read chapter one", null, null, carol).toBlocking().value();
        api().createComment(event.getId(), "I will bring tea", null, null, token("alice@example.com", "alice123")).toBlocking().value();
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());
        host.run("tap commentsButton");

        options(host, "I will bring tea");
        assertNull(host.find("Delete", false));
        host.run("tap Reply");
        assertEquals("Alice Smirnova, ", text(host, "to_send_text_edit_text"));
        options(host, "Read chapter one");
        host.run("tap Reply");
        assertEquals("Carol Virtanen, ", text(host, "to_send_text_edit_text"));
        host.run("type to_send_text_edit_text Carol Virtanen, done");
        host.run("tap comment_send");
        JSONObject reply = rawComments(event.getId()).getJSONObject(2);
        assertEquals("Carol Virtanen, done", reply.getString("text"));
        assertEquals("u-carol", reply.getJSONObject("replyTo").getString("id"));
        host.run("type to_send_text_edit_text See you all");
        host.run("tap comment_send");
        assertTrue(rawComments(event.getId()).getJSONObject(3).isNull("replyTo"));

        options(host, "Read chapter one");
        host.run("tap Report user");
        assertNotNull(host.find("Report Carol Virtanen", false));
        host.run("type Reason Rude");
        host.run("tap OK");
        assertTrue(host.screen().contains("toast: " + string(R.string.user_was_marked)));

        options(host, "Read chapter one");
        host.run("tap Open profile");
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertEquals("Carol Virtanen", text(host, "name_view"));
    }

    /** A photo added from the gallery shows in the grid; opened, it names me and, deleted, leaves the grid empty. */
    @Test
    public void aPhotoIsAddedFromTheGalleryOpenedAndDeleted() throws Exception {
        Event event = event(token(CAROL, CAROL_PASSWORD), unique("Sketching "), "Bring pencils", false, 8);
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());
        String bob = token(BOB, BOB_PASSWORD);

        host.run("tap photosButton");
        assertEquals(string(R.string.no_photos), text(host, "no_photos_tv"));
        host.run("tap toolbar_add_photo_button");
        host.run("tap Choose from gallery");
        host.pick(picture());
        // The grid takes the photo once Glide has fetched it from the picture host, off the main thread.
        for (long end = System.currentTimeMillis() + 10_000; host.find("item_list_photo_photo", false) == null && System.currentTimeMillis() < end; ) {
            host.settle();
        }
        List<EventPhoto> photos = api().getPhotosByEvent(event.getId(), bob).toBlocking().value();
        assertEquals(1, photos.size());
        assertEquals("u-bob", photos.get(0).getUserId());
        assertNotNull(host.find("item_list_photo_photo", false));

        host.run("tap item_list_photo_photo");
        assertEquals("Bob Tremblay", text(host, "name"));
        host.run("tap delete_button");
        host.run("tap " + string(R.string.yes));
        assertTrue(api().getPhotosByEvent(event.getId(), bob).toBlocking().value().isEmpty());
        assertEquals(string(R.string.no_photos), text(host, "no_photos_tv"));
        assertNull(host.find("item_list_photo_photo", false));
    }

    /** Someone else's photo: no delete button; the owner's avatar opens their profile. */
    @Test
    public void anothersPhotoCannotBeDeletedAndOpensItsOwner() throws Exception {
        String carol = token(CAROL, CAROL_PASSWORD);
        Event event = event(carol, unique("Gallery walk "), "Paintings", false, 8);
        api().attachPhotoToEvent(upload(carol, picture()), event.getId(), null, null, null, carol).toBlocking().value();
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());

        host.run("tap photosButton");
        host.run("tap item_list_photo_photo");
        assertEquals("Carol Virtanen", text(host, "name"));
        assertNull(host.find("delete_button", false));
        host.run("tap avatar");
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertEquals("Carol Virtanen", text(host, "name_view"));
    }

    /**
     * The choice offers Facebook and other apps (VK only in Russian); other apps get the title, details and share
     * link; Facebook opens its SDK's log-in, and signed in there, the account is linked (db/user/link) and the share
     * dialog goes to the SDK.
     */
    @Test
    public void sharingGoesToOtherAppsWithTheLinkAndToFacebookThroughItsSdk() throws Exception {
        String carol = token(CAROL, CAROL_PASSWORD);
        Event event = event(carol, unique("Street food "), "Tacos and more", false, 8, upload(carol, picture()), CityEnum.TORONTO);
        Person sharer = new Person("sharer");
        Host host = logIn(sharer);
        open(host, event.getTitle());

        host.run("tap shareButton");
        assertNotNull(host.find(string(R.string.via_facebook), false));
        assertNull(host.find(string(R.string.via_vk), false));
        host.run("tap " + string(R.string.via_intent));
        String screen = host.screen();
        assertTrue(screen, screen.contains("sent outside: android.intent.action.CHOOSER"));
        assertTrue(screen, screen.contains("android.intent.action.SEND"));
        assertTrue(screen, screen.contains(event.getTitle() + "\n\nTacos and more\n\nhttps://api.eventshare.example/events/" + event.getId()));

        host.run("tap shareButton");
        host.run("tap " + string(R.string.via_facebook));
        assertTrue(host.screen().contains("sent outside: NATIVE_WITH_FALLBACK com.facebook.FacebookActivity"));

        host.run("signin facebook fb-1004");
        screen = host.screen();
        assertTrue(socialLinks().stream().anyMatch(link -> link[0].equals(sharer.id) && link[1].equals("facebook")));
        assertTrue(screen, screen.contains("sent outside: FacebookDialogFragment com.facebook.FacebookActivity"));
        assertTrue(screen, screen.contains("link=https://api.eventshare.example/events/" + event.getId()));
    }

    /** "report" in the options asks for a reason and reports the event. */
    @Test
    public void theEventIsReportedFromItsOptions() throws Exception {
        Event event = event(token(CAROL, CAROL_PASSWORD), unique("Flea market "), "Old things", false, 8);
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());

        host.run("tap button_more");
        host.run("tap report");
        assertNotNull(host.find("Report " + event.getTitle(), false));
        host.run("type Reason Spam");
        host.run("tap OK");
        assertTrue(host.screen().contains("toast: " + string(R.string.user_was_marked)));
    }

    /** "show profile" in the options opens the organiser's profile. */
    @Test
    public void theOptionsOpenTheOrganisersProfile() throws Exception {
        Event event = event(token(CAROL, CAROL_PASSWORD), unique("Choir "), "Sing along", false, 8);
        Host host = logIn(BOB, BOB_PASSWORD);
        open(host, event.getTitle());

        host.run("tap button_more");
        host.run("tap show_profile");
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertEquals("Carol Virtanen", text(host, "name_view"));
    }

    // ---- the user's steps

    /** Taps the event's card in the feed (scrolling down to it if need be). */
    private static void open(Host host, String title) throws Exception {
        for (int i = 0; i < 10 && host.find(title, false) == null; i++) host.run("scroll feed_recycler");
        host.run("tap " + title);
        assertEquals(EventInfoActivity.class, host.top().getClass());
    }

    /** Taps the options of the comment with this text. */
    private static void options(Host host, String comment) {
        View row = (View) host.find(comment, false).getParent().getParent();
        row.findViewById(R.id.options).performClick();
        host.settle();
    }

    // ---- what shows

    private static String text(Host host, String id) {
        View view = host.find(id, false);
        assertNotNull("nothing shown as " + id, view);
        return ((TextView) view).getText().toString();
    }

    private static android.widget.ToggleButton toggle(Host host, String socialButton) {
        return (android.widget.ToggleButton) host.find(socialButton, false).findViewById(R.id.button);
    }

    private static int heart(Host host) {
        return shadowOf(((ImageView) host.find("likeButton", false)).getDrawable()).getCreatedFromResId();
    }

    /** "author: text" of each comment shown in the sheet. */
    private static List<String> comments(Host host) {
        RecyclerView list = (RecyclerView) host.find("comments_list", false);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.nameText)).getText() + ": " + ((TextView) row.findViewById(R.id.concertText)).getText());
        }
        return shown;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---- the server, through the app's own API client (or plain HTTP where the app's entities hide a field)

    private static String token(String email, String password) {
        return ApiNewDbClientExtensionsKt.authorizeByEmail(api(), email, password).toBlocking().value().getAccessToken();
    }

    /** A public event in Toronto, bob's city (the All feed holds the viewer's city), that began six hours ago (so it comes
     *  first in the All feed) and lasts the given hours. */
    private static Event event(String token, String title, String details, boolean freeTickets, int hours) {
        return event(token, title, details, freeTickets, hours, "", CityEnum.TORONTO);
    }

    private static Event event(String token, String title, String details, boolean freeTickets, int hours, String coverId, CityEnum city) {
        DateTime start = DateTime.now().minusHours(6).withMillisOfSecond(0);
        UploadableEvent event = new UploadableEvent(title, details, city.getLocation(), "Main Square", PrivacyEnum.Public,
                start, start.plusHours(hours), city, "5742ff69e4b0e0160fd04739", null, null, null, freeTickets);
        return ApiNewDbClientExtensionsKt.createEventHelper(api(), event, coverId, token).toBlocking().value();
    }

    private static JSONArray rawComments(String eventId) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("kickcity.server") + "api/db/event/" + eventId
                + "/comment/?access_token=" + token(BOB, BOB_PASSWORD)).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONArray("rows");
    }
}
