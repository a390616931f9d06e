/*
 * Robolectric tests that drive the app's notification paths end to end: the in-app activity feed
 * and its badge, the Requests tab, the notification settings screen, push handling and device
 * registration. Each test first sets up server state with shared helpers such as call and
 * tokensOf, then logs in to get a Host, steers the screen with Host.run commands and checks both
 * the views and what the server reports through api(). Push tests build a payload with message and
 * either hand it to the Host as a "push" command or run KickcityFirebaseHelperService directly
 * through notifyUser, then read the notifications the NotificationManager holds. The remaining
 * helpers walk view trees recursively to find shown text or a switch's state.
 */
package com.elsalin.kickcity.jobs;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.StatusBarNotification;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.services.KickcityFirebaseHelperService;
import com.elsalin.kickcity.settings.NotificationsSettings;
import com.elsalin.kickcity.start.Host;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.elsalin.kickcity.ui.settings.NotificationsSettingsActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The activity feed, requests, notification settings, push. */
public class NotificationsTest extends AppTest {

    /** The bottom bar's badge, the activity made by carol, read on opening; an item opens the event or the person. */
    @Test
    public void activityFeedIsReadOnOpeningAndItsItemsOpenTheEventAndThePerson() throws Exception {
        Person me = new Person("dora");
        // Carol signs in with her own credentials, so the actions below come from an account other
        // than the one under test.
        String carol = tokensOf("carol@example.com", "carol123").getString("access_token");
        // Three actions aimed at me (a follow, a reply and an invite) are why the badge is
        // expected to read "3" after log-in.
        call("POST", "db/follow", "access_token", carol, "toUserId", me.id);
        call("POST", "db/event/e-jazz/comment", "access_token", carol, "text", "See you there", "replyTo", me.id);
        call("POST", "db/invite", "access_token", carol, "eventId", "e-design", "userId", me.id);

        Host host = logIn(me);
        assertEquals("3", text(host.find("tv_notifications_counter", false)));

        host.run("tap view_notifications");
        assertNotNull(host.find("carol invited you to Design Week Opening", false));
        assertNotNull(host.find("carol replied to you: See you there", false));
        // text maps a missing view to null, so this holds when find no longer yields a counter
        // view after the feed is opened.
        assertNull("the badge goes once all is read", text(host.find("tv_notifications_counter", false)));
        // Cross-checks with the server that opening the feed marked every activity read, not only
        // that the badge view went away.
        assertEquals(0, api().countUnreadActivities(tokens().getAccessToken()).toBlocking().value().getCount());

        host.run("tap coverView");
        assertEquals(EventInfoActivity.class, host.top().getClass());
        assertTrue(shownOnTop(host, "Design Week Opening"));
        host.run("back");
        host.run("tap avatarView");
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertTrue(shownOnTop(host, "Carol Virtanen"));
    }

    /** Carol's invitation accepted, then declined; her follow followed back. */
    @Test
    public void requestsAcceptAndDeclineAnInvitationAndFollowBack() throws Exception {
        Person me = new Person("dora");
        String carol = tokensOf("carol@example.com", "carol123").getString("access_token");
        call("POST", "db/follow", "access_token", carol, "toUserId", me.id);
        call("POST", "db/invite", "access_token", carol, "eventId", "e-design", "userId", me.id);

        Host host = logIn(me);
        host.run("tap view_notifications");
        host.run("tap Requests");
        assertNotNull(host.find("carol started following you", false));

        // Join and Going are the same control flipping its label; after each tap the server's
        // iAmGoing must follow, true after Join and false after Going.
        host.run("tap Join");
        assertNotNull(host.find("Going", false));
        assertTrue(event("e-design", me).getGoing().getIAmGoing());
        host.run("tap Going");
        assertNotNull(host.find("Join", false));
        assertFalse(event("e-design", me).getGoing().getIAmGoing());

        host.run("tap Follow");
        assertNotNull(host.find("Following", false));
        User carolSeen = api().getUserInfo("u-carol", tokens().getAccessToken()).toBlocking().value();
        assertTrue(carolSeen.getUserStats().isIAmFollowingUser());
    }

    /** The side bar's settings: the switches come from the user; changes go back to the server, sound stays local. */
    @Test
    public void settingsAreCopiedFromTheUserAndSavedBack() throws Exception {
        Person me = new Person("dora");
        // The new-follower switch is turned off on the server before log-in, so the screen can
        // only show it off by reading it from the user.
        call("POST", "db/user/update", "access_token", me.token, "isNotifyNewFollower", "false");

        Host host = logIn(me);
        host.run("tap Open menu");
        host.run("tap Settings");
        assertEquals(NotificationsSettingsActivity.class, host.top().getClass());
        assertFalse(switchOf(host, "New followers"));
        assertTrue(switchOf(host, "Invites"));

        // Invites is a server-side setting while Sound is only local; the checks after back expect
        // invites off on both sides, sound off only locally, and the untouched settings still on.
        host.run("tap Invites");
        host.run("tap Sound");
        assertFalse(switchOf(host, "Invites"));
        host.run("back");

        User saved = api().getUserInfo(me.id, tokens().getAccessToken()).toBlocking().value();
        assertFalse(saved.isNotifyInvitationToEvent());
        assertFalse(saved.isNotifyNewFollower());
        assertTrue(saved.isNotifyServiceNotification());
        // A fresh NotificationsSettings over the application reads back what the screen stored
        // locally.
        NotificationsSettings settings = new NotificationsSettings(RuntimeEnvironment.getApplication());
        assertFalse(settings.isInvitesNotificationsEnabled());
        assertFalse(settings.isSoundNotificationsEnabled());
        assertTrue(settings.isVibrationNotificationsEnabled());
    }

    /**
     * The log-in hands the device's registration to the helper service (Firebase's instance id takes over there);
     * pushes of two types are shown and each opens the notifications tab; a new going is broadcast to the organiser's screens.
     */
    @Test
    public void pushesAreShownAsTheSettingsSayAndOpenTheNotificationsTab() throws Exception {
        Person me = new Person("dora");
        Host host = logIn(me);
        // The helper's log line under tag FirebaseHelper beginning with the INVALIDATE action is
        // the evidence that log-in handed the registration to the service.
        assertTrue(logged("FirebaseHelper", "com.elsalin.kickcity.services.action.INVALIDATE"));

        List<String> going = new ArrayList<>();
        // The receiver is registered before any push, so a broadcast sent while handling the
        // pushes is captured; the list is later expected to hold one id although both pushes name
        // e-jazz, because only newGoing is broadcast.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                going.add(intent.getStringExtra(KickcityFirebaseHelperService.Companion.getEXTRA_GOING_EVENT_ID()));
            }
        }, new IntentFilter(KickcityFirebaseHelperService.Companion.getBROADCAST_NEW_GOING()));

        host.run("push " + message("newGoing", "bob is going to Jazz in the Park", "e-jazz"));
        host.run("push " + message("newComment", "carol commented on Jazz in the Park", "e-jazz"));
        // The two pushes have different types, so neither replaces the other and both stay posted.
        assertEquals(2, notifications().length);
        assertEquals(List.of("e-jazz"), going);

        host.run("tap bob is going to Jazz in the Park");
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getBooleanExtra(KickcityFirebaseHelperService.Companion.getEXTRA_OPEN_NOTIFY_FRAGMENT(), false));
        assertTrue(shownOnTop(host, "Requests"));
        // Each tap opens the app and removes that notification: two become one, then none.
        assertEquals(1, notifications().length);
        host.run("tap carol commented on Jazz in the Park");
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(0, notifications().length);
    }

    /** After a log-in the server holds the user's device, with the push token the phone issued to the app. */
    @Test
    public void logInRegistersTheIssuedPushTokenAsTheUsersDevice() throws Exception {
        Person me = new Person("dora");
        Host host = logIn(me);
        // Registration may reach the server after log-in, so this waits up to ten times and stops
        // as soon as the server lists any device.
        for (int i = 0; i < 10 && devicesOf(me.id).isEmpty(); i++) host.run("wait");
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        // Set equality demands exactly one device uuid for the user, equal to the issued token.
        assertEquals(Set.of(token), devicesOf(me.id));
    }

    /**
     * The helper's rules for a push: new followers, invites and service messages each dropped when switched off, other
     * types always shown; an empty text shows the type; one notification a type, the newer replacing the older;
     * sound and vibration as set.
     */
    @Test
    public void pushRulesFollowTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All five preferences are switched off in one chained edit before any push arrives.
        new NotificationsSettings(app).edit().setNewFollowerNotificationsPreference(false).setInvitesNotificationsPreference(false)
                .setServiceMessagesNotificationsPreference(false).setSoundNotificationsPreference(false)
                .setVibrationNotificationsPreference(false).apply();
        notifyUser(message("newFollow", "carol started following you", "f1"));
        notifyUser(message("newInvite", "carol invited you", "e-design"));
        notifyUser(message("other", "Service message", "x"));
        // The three switchable types are all dropped while their switches are off.
        assertEquals(0, notifications().length);

        // newLike has no switch, so it is shown even with everything off; its empty text is
        // replaced by the type, checked just below.
        notifyUser(message("newLike", "", "e-jazz"));
        assertEquals(1, notifications().length);
        Notification like = notifications()[0].getNotification();
        assertEquals("newLike", String.valueOf(like.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // With sound and vibration off the notification carries no sound and an empty vibration
        // pattern.
        assertNull(like.sound);
        assertEquals(0, like.vibrate.length);

        new NotificationsSettings(app).edit().setNewFollowerNotificationsPreference(true).setSoundNotificationsPreference(true)
                .setVibrationNotificationsPreference(true).apply();
        // Two pushes of the same type: bob's newer one replaces carol's, so the count of 2 is the
        // earlier like plus bob's follow.
        notifyUser(message("newFollow", "carol started following you", "f1"));
        notifyUser(message("newFollow", "bob started following you", "f2"));
        assertEquals(2, notifications().length);
        assertNull(find(notifications(), "carol started following you"));
        Notification follow = find(notifications(), "bob started following you");
        assertNotNull(follow);
        assertNotNull(follow.sound);
        // With vibration on, the check goes through the defaults flags rather than the vibrate
        // array.
        assertTrue((follow.defaults & Notification.DEFAULT_VIBRATE) != 0);
    }

    // ---- helpers

    private static com.elsalin.kickcity.kt.backend.entities.Event event(String id, Person me) {
        return api().getEventInfo(id, tokens().getAccessToken()).toBlocking().value();
    }

    /** Whether the top activity's own window shows a text exactly so. */
    private static boolean shownOnTop(Host host, String text) {
        // Starting from the decor view limits the search to the top activity's own window.
        return shows(host.top().getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A view that is not shown ends the search of its whole subtree; a match needs the exact
        // full text, not a substring.
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The switch in the preference row titled so. */
    private static boolean switchOf(Host host, String title) {
        // Walks up from the title's view through its parents until an ancestor holds a Checkable,
        // so the nearest enclosing row decides; reaching the root without one fails the test.
        for (View row = host.find(title, false); row != null; row = (View) row.getParent()) {
            Checkable found = checkable(row);
            if (found != null) return found.isChecked();
        }
        throw new AssertionError("no switch for " + title);
    }

    private static Checkable checkable(View view) {
        // Depth-first, in child order: the first Checkable found is returned, or null when the
        // subtree has none.
        if (view instanceof Checkable) return (Checkable) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Checkable found = checkable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The uuids of the devices the server holds for the user. */
    private static Set<String> devicesOf(String userId) throws Exception {
        Set<String> uuids = new HashSet<>();
        // Each device entry holds the user id at index 0 and the uuid at index 1; duplicate uuids
        // collapse in the set.
        for (String[] device : devices()) if (device[0].equals(userId)) uuids.add(device[1]);
        return uuids;
    }

    /** A push as the backend sends it: its data's "message" holds the JSON the helper reads. */
    private static String message(String type, String text, String sourceId) throws Exception {
        // For example message("newLike", "", "e-jazz") yields an outer object whose "message" is a
        // string, not an object, holding type newLike, empty text, sourceId e-jazz and feedId
        // feed-e-jazz.
        JSONObject message = new JSONObject().put("type", type).put("text", text).put("sourceId", sourceId).put("feedId", "feed-" + sourceId);
        return new JSONObject().put("message", message.toString()).toString();
    }

    /** Runs the helper service on a push's message as the messaging service hands it on. */
    private static void notifyUser(String push) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // notifyUser only starts the service; the intent it started is then taken from
        // Robolectric's queue of started services.
        KickcityFirebaseHelperService.Companion.notifyUser(app, new JSONObject(push).getString("message"));
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        KickcityFirebaseHelperService service = Robolectric.buildService(KickcityFirebaseHelperService.class, intent).create().get();
        // The started service is only recorded, not run, so onHandleIntent is called here by
        // reflection; setAccessible lets the test call it from outside the class.
        Method handle = KickcityFirebaseHelperService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
    }

    private static StatusBarNotification[] notifications() {
        return ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
    }

    private static Notification find(StatusBarNotification[] posted, String text) {
        for (StatusBarNotification one : posted) {
            // String.valueOf turns a missing text into "null" instead of throwing; the first
            // notification whose text matches exactly is returned, or null if none does.
            if (text.equals(String.valueOf(one.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)))) return one.getNotification();
        }
        return null;
    }

    private static boolean logged(String tag, String prefix) {
        // Matches on the start of each message logged under the tag, so extra detail after the
        // action does not matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) return true;
        }
        return false;
    }
}
