package com.elsalin.kickcity.jobs;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.kt.frontend.lists.people.PeopleListActivity;
import com.elsalin.kickcity.kt.frontend.lists.people.SequentialPeopleAdapter;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.start.Host;
import com.elsalin.kickcity.ui.people.going.PeopleGoingActivity;
import com.elsalin.kickcity.ui.people.invite.InviteFriendsActivity;
import com.elsalin.kickcity.ui.profile.MyProfileFragment;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity;
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Who is going, invite friends, someone's profile and following, followers, following and people search, friends
 * from a social network, my profile, edit it, change my password, terms and privacy policy.
 */
public class PeopleTest extends AppTest {
    private static final String JAZZ = "e-jazz";

    /** The profile tab shows my name, my counters and my three event lists (the third one once its tab is chosen). */
    @Test
    public void myProfileShowsMyCountersAndEventLists() throws Exception {
        Person me = new Person("pat"), fan = new Person("fan");
        fan.follow(me);
        me.go(JAZZ);
        String picnic = unique("Picnic ");
        me.createEvent(picnic);

        Host host = logIn(me);
        host.run("tap layout_profile");
        assertTrue(fragment(host) instanceof MyProfileFragment);
        assertEquals(me.username, text(host, "name_view"));
        assertEquals("1 follower", text(host, "followers_view"));
        assertEquals("0 following", text(host, "following_view"));
        assertTrue(shows(host, "Jazz in the Park"));
        assertFalse(shows(host, picnic));
        host.run("tap Created");
        assertTrue(shows(host, picnic));
    }

    /**
     * The avatar from the camera (which gets a content uri that it may write to) and then the gallery, names, job (typed
     * before the avatar is picked), sex and privacy are saved by the accept menu, and the profile shows them on return.
     * Leaving with no change closes at once; with a change, the app asks first.
     */
    @Test
    public void editProfileSavesItAndAsksBeforeLeavingWithChanges() throws Exception {
        Person me = new Person("eda");
        Host host = logIn(me);
        host.run("tap layout_profile");
        host.run("tap edit");
        assertEquals(EditProfileActivity.class, host.top().getClass());
        host.run("back");
        assertEquals(MainActivity.class, host.top().getClass());

        host.run("tap edit");
        host.run("type profile_edit_job Pilot");
        host.run("back");
        assertNotNull(host.find("Exit Kickcity?", false));
        host.run("tap Back");
        assertEquals(EditProfileActivity.class, host.top().getClass());

        host.run("type profile_edit_name Eda Lind");
        host.run("type profile_edit_job Pilot");
        host.run("tap avatar");
        host.run("tap Take a photo");
        Intent camera = shadowOf(host.top()).peekNextStartedActivityForResult().intent;
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        host.pick(picture());
        host.settle();
        host.run("tap avatar");
        host.run("tap Gallery");
        host.pick(picture());
        host.settle();
        host.run("tap sexChooseView");
        host.run("tap Female");
        host.run("tap privacyChooseView");
        host.run("tap Private");
        host.run("menu action_accept");

        assertEquals(host.screen(), MainActivity.class, host.top().getClass());
        assertEquals("Eda Lind", text(host, "name_view"));
        assertEquals("Pilot", text(host, "description_view"));
        JSONObject saved = me.info();
        assertEquals("Eda", saved.getString("firstName"));
        assertEquals("Lind", saved.getString("lastName"));
        assertEquals("female", saved.getString("sex"));
        assertTrue(saved.getBoolean("isAccountPrivate"));
        assertEquals(me.username, saved.getString("username"));
        HttpURLConnection avatar = (HttpURLConnection) new URL(System.getProperty("kickcity.server") + "pics/" + saved.getString("avatar")).openConnection();
        assertEquals(200, avatar.getResponseCode());
    }

    /** A wrong old password is refused with the server's message and changes nothing; the right one changes it. */
    @Test
    public void changePasswordRefusesAWrongOldOneAndTakesTheRightOne() throws Exception {
        Person me = new Person("pwd");
        Host host = logIn(me);
        host.run("tap layout_profile");
        host.run("tap edit");
        host.run("tap changePasswordView");
        host.run("type old_password not" + me.password);
        host.run("type new_password fresh456");
        host.run("tap Accept");
        assertEquals("Wrong password", toast(host));
        assertTrue(canLogIn(me.email, me.password));

        host.run("tap changePasswordView");
        host.run("type old_password " + me.password);
        host.run("type new_password fresh456");
        host.run("tap Accept");
        assertEquals("Password updated", toast(host));
        assertTrue(canLogIn(me.email, "fresh456"));
        assertFalse(canLogIn(me.email, me.password));
    }

    /** The terms of use and the privacy policy open in the browser. */
    @Test
    public void termsAndPrivacyPolicyOpenInTheBrowser() throws Exception {
        Host host = logIn(new Person("law"));
        host.run("tap layout_profile");
        host.run("tap edit");
        host.run("tap term_of_use_view");
        assertTrue(host.screen().contains("sent outside: android.intent.action.VIEW http://www.appsite.example/terms-of-use/"));
        host.run("tap policy_view");
        assertTrue(host.screen().contains("sent outside: android.intent.action.VIEW http://www.appsite.example/privacy-policy/"));
    }

    /** Search people by name, open one, follow and unfollow them; my following list then holds them. */
    @Test
    public void searchSomeoneFollowThemAndUnfollow() throws Exception {
        Person me = new Person("seeker"), them = new Person("sought");
        Host host = logIn(me);
        host.run("tap layout_search");
        host.run("type search_query_edittext " + them.username);
        host.run("enter search_query_edittext");
        assertEquals(PeopleListActivity.class, host.top().getClass());
        host.run("tap " + them.username);
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertEquals(them.username, text(host, "name_view"));
        assertFalse(followChecked(host));

        host.run("tap followButton");
        assertTrue(followChecked(host));
        assertTrue(me.follows(them));
        host.run("tap followButton");
        assertFalse(followChecked(host));
        assertFalse(me.follows(them));
        host.run("tap followButton");
        assertTrue(me.follows(them));

        host.run("back");
        host.run("back");
        host.run("tap layout_profile");
        host.run("tap following_view");
        assertEquals("You follow", toolbarTitle(host));
        assertTrue(shows(host, them.username));
    }

    /**
     * The follow lists' rules: someone's followers list shows theirs; a list longer than a page (20) loads the rest as it scrolls;
     * and opening myself from a list shows my own profile (tickets, no follow button).
     */
    @Test
    public void followersListPagesAndOpensMyOwnProfileForMe() throws Exception {
        Person me = new Person("star");
        String tag = unique("crowd");
        for (int i = 0; i < 22; i++) new Person(tag + "x").follow(me);
        Person friend = new Person("pal");
        me.follow(friend);
        friend.follow(me);

        Host host = logIn(me);
        host.run("tap layout_search");
        host.run("type search_query_edittext " + friend.username);
        host.run("enter search_query_edittext");
        host.run("tap " + friend.username);
        host.run("tap followers_view");
        assertEquals("Followers of " + friend.username, toolbarTitle(host));
        host.run("tap " + me.username);
        assertTrue(fragment(host) instanceof MyProfileFragment);
        assertTrue(view(host, "ticket_button").isShown());
        assertFalse(view(host, "follow_btn").isShown());
        host.run("back");
        host.run("back");
        host.run("back");
        host.run("back");

        host.run("tap layout_profile");
        host.run("tap followers_view");
        SequentialPeopleAdapter list = (SequentialPeopleAdapter) ((RecyclerView) view(host, "peopleRecyclerView")).getAdapter();
        for (int i = 0; i < 5 && people(list) < 23; i++) host.run("scroll peopleRecyclerView");
        assertEquals(23, people(list));
    }

    /**
     * Who is going to someone else's event (opened from my profile's list), each with a follow toggle that
     * follows and unfollows them; I am not in the list myself.
     */
    @Test
    public void peopleGoingToAnEventCanBeFollowedAndLeaveMeOut() throws Exception {
        Person organiser = new Person("host"), me = new Person("guest"), other = new Person("dancer");
        String party = unique("Party ");
        String id = organiser.createEvent(party);
        me.go(id);
        other.go(id);

        Host host = logIn(me);
        host.run("tap layout_profile");
        host.run("tap " + party);
        host.run("tap people_amount_view");
        assertEquals(PeopleGoingActivity.class, host.top().getClass());
        assertTrue(shows(host, other.username));
        assertFalse(shows(host, me.username));
        assertFalse(((Checkable) view(host, "button")).isChecked());

        host.run("tap view_follow_people_item_button");
        assertTrue(((Checkable) view(host, "button")).isChecked());
        assertTrue(me.follows(other));
        host.run("tap view_follow_people_item_button");
        assertFalse(((Checkable) view(host, "button")).isChecked());
        assertFalse(me.follows(other));
        host.run("tap " + other.username);
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertEquals(other.username, text(host, "name_view"));
    }

    /** My friends (the people I follow) for an event I go to: one going already counts as invited; invite one, then all. */
    @Test
    public void inviteFriendsOneByOneAndAll() throws Exception {
        Person organiser = new Person("maker"), me = new Person("inviter"), going = new Person("already"), a = new Person("friend"), b = new Person("mate");
        String party = unique("Gala ");
        String id = organiser.createEvent(party);
        for (Person p : new Person[]{going, a, b}) me.follow(p);
        new Person("follower").follow(me);
        me.go(id);
        going.go(id);

        Host host = logIn(me);
        host.run("tap layout_profile");
        host.run("tap " + party);
        host.run("tap invite_button");
        assertEquals(InviteFriendsActivity.class, host.top().getClass());
        assertEquals("3 friends", text(host, "amount"));
        assertTrue(inviteChecked(host, going));
        assertFalse(inviteChecked(host, a));
        assertFalse(inviteChecked(host, b));

        tapInvite(host, a);
        assertTrue(inviteChecked(host, a));
        assertTrue(a.invitedTo(id));
        assertFalse(b.invitedTo(id));

        host.run("tap invite_all");
        assertEquals("All invited", ((TextView) view(host, "invite_all").findViewById(com.elsalin.kickcity.R.id.button)).getText().toString());
        assertTrue(inviteChecked(host, b));
        assertTrue(b.invitedTo(id));
    }

    /**
     * Friends from a social network on a phone in Russian (which offers VK as well as Facebook): each button opens its SDK's log-in. Signed in on
     * VK's, the account is linked on the server (db/user/link) and the friends screen shows the VK friend whom the server
     * knows by the VK id (alice, the friend of VK user 2004).
     */
    @Test
    @Config(qualifiers = "ru")
    public void findFriendsFromVk() throws Exception {
        Person me = new Person("social");
        Host host = logIn(me);
        host.run("tap layout_profile");
        host.run("tap edit");
        host.run("tap social_connect_facebook");
        assertTrue(host.screen().contains("sent outside: NATIVE_WITH_FALLBACK com.facebook.FacebookActivity"));
        host.run("tap social_connect_vkontakte");
        assertTrue(host.screen().contains("com.vk.sdk.VKServiceActivity"));

        host.run("signin vk 2004");
        assertTrue(socialLinks().stream().anyMatch(link -> link[0].equals(me.id) && link[1].equals("vk")));
        assertEquals(host.screen(), SocialFriendsActivity.class, host.top().getClass());
        assertTrue(host.screen(), shows(host, "Alice Smirnova"));
    }

    // ---- helpers

    /** The different people a list holds (without its loading row). */
    private static int people(SequentialPeopleAdapter list) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (com.elsalin.kickcity.kt.backend.entities.User user : list.getItems()) if (user != null) ids.add(user.getId());
        return ids.size();
    }

    /** The view with that id name on the current screen (not on the screens below it). */
    private static View view(Host host, String id) {
        return host.top().findViewById(host.top().getResources().getIdentifier(id, "id", host.top().getPackageName()));
    }

    private static String text(Host host, String id) {
        return ((TextView) view(host, id)).getText().toString();
    }

    /** Whether the current screen shows a text that holds this one. */
    private static boolean shows(Host host, String text) {
        return shows(host.top().getWindow().getDecorView(), text);
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String toast(Host host) {
        CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static android.support.v4.app.Fragment fragment(Host host) {
        android.support.v4.app.FragmentActivity activity = (android.support.v4.app.FragmentActivity) host.top();
        int container = activity instanceof MainActivity ? com.elsalin.kickcity.R.id.activity_base_fragment_container : com.elsalin.kickcity.R.id.fragmentContainer;
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static String toolbarTitle(Host host) {
        return String.valueOf(((android.support.v7.app.AppCompatActivity) host.top()).getSupportActionBar().getTitle());
    }

    /** The profile's follow button: checked means "Following". */
    private static boolean followChecked(Host host) {
        return ((Checkable) view(host, "follow_btn").findViewById(com.elsalin.kickcity.R.id.button)).isChecked();
    }

    private static View inviteRow(Host host, Person friend) {
        return (View) textView(host.top().getWindow().getDecorView(), friend.username).getParent();
    }

    private static boolean inviteChecked(Host host, Person friend) {
        return ((Checkable) inviteRow(host, friend).findViewById(com.elsalin.kickcity.R.id.btn_follow).findViewById(com.elsalin.kickcity.R.id.button)).isChecked();
    }

    /** Taps the friend's invite button, as a finger on that row would. */
    private static void tapInvite(Host host, Person friend) {
        for (View v = inviteRow(host, friend).findViewById(com.elsalin.kickcity.R.id.btn_follow).findViewById(com.elsalin.kickcity.R.id.button);
             v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no invite button for " + friend.username);
    }

    private static boolean canLogIn(String email, String password) throws Exception {
        return !tokensOf(email, password).has("errors");
    }

    /** A user made on the server, and what else they do there. */
    private static final class Person extends AppTest.Person {
        Person(String prefix) throws Exception {
            super(prefix);
        }

        void follow(Person other) throws Exception {
            ok(call("POST", "db/follow", "access_token", token, "toUserId", other.id));
        }

        void go(String eventId) throws Exception {
            ok(call("POST", "db/going", "access_token", token, "eventId", eventId));
        }

        /** Makes a public event in three days with this title; returns its id. */
        String createEvent(String title) throws Exception {
            Instant start = Instant.now().plus(3, ChronoUnit.DAYS);
            return ok(call("POST", "db/event", "access_token", token, "title", title, "lat", "60.17", "lon", "24.94",
                    "privacy", "Public", "address", "Esplanadi 1", "city", "Helsinki",
                    "startDateTime", start.toString(), "endDateTime", start.plus(2, ChronoUnit.HOURS).toString())).getString("id");
        }

        JSONObject info() throws Exception {
            return ok(call("GET", "db/user/" + id, "access_token", token));
        }

        boolean follows(Person other) throws Exception {
            JSONArray rows = ok(call("GET", "db/follows/byme", "access_token", token, "userId", id)).getJSONArray("rows");
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getJSONObject("toUser").getString("id").equals(other.id)) return true;
            }
            return false;
        }

        boolean invitedTo(String eventId) throws Exception {
            JSONArray rows = ok(call("GET", "db/invite/me", "access_token", token)).getJSONArray("rows");
            return rows.toString().contains("\"" + eventId + "\"");
        }
    }

    private static JSONObject ok(JSONObject answer) {
        if (answer.has("errors")) throw new AssertionError(answer.toString());
        return answer;
    }
}
