package com.elsalin.kickcity.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter;
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedFragment;
import com.elsalin.kickcity.kt.frontend.lists.feed.MainFeedFragment;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.AllEventsFragment;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.FriendsEventsFragment;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NearEventsFragment;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NowEventsFragment;
import com.elsalin.kickcity.start.Host;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The events feed, my city in the side bar, discover, the unread badge. */
public class FeedTest extends AppTest {
    private static final String MEETUPS = "5742ff69e4b0e0160fd04739", CONCERTS = "5742ffbbe4b0e0160fd0473a";
    /** A spot in the southern Pacific, far from every other event: the events made here are the nearest to it. */
    private static final double FAR_LAT = -47.5, FAR_LON = -130.25;

    /** The four pages ask for their own feeds (Near with the device's position), the All page pages through
     *  offset/limit to the server's last event, pull to refresh reloads a page (a card's new view count too), the tooltip shows, a card opens its event. */
    @Test
    public void feedPagesShowTheServersEventsRefreshAndOpenAnEvent() throws Exception {
        Person me = new Person("fan"), friend = new Person("host"), stranger = new Person("far");
        call("POST", "db/follow", "access_token", me.token, "toUserId", friend.id);
        // My city is one where other tests' events don't come first: All and Now start with this test's "now".
        call("POST", "db/user/update", "access_token", me.token, "city", "Houston");
        String now = unique("Brunch now "), later = unique("Regatta later ");
        event(friend, now, MEETUPS, "Houston", 29.76, -95.37, -26, 1);
        String laterId = event(stranger, later, CONCERTS, "Houston", FAR_LAT, FAR_LON, 30, 33);
        // More than a page (10) of events in my city, so the All page has to load more as it scrolls.
        for (int i = 0; i < 11; i++) event(stranger, unique("Someday "), CONCERTS, "Houston", FAR_LAT, FAR_LON, 24 * 300 + i, 24 * 300 + i + 2);

        Host host = logIn(me);
        assertTrue(titles(host, AllEventsFragment.class).contains(now));
        assertNotNull("the create-events tooltip", host.find(host.top().getString(R.string.tooltip_bottom_bar_new_event), false));
        // Scrolled down while the loading row ends the list: it goes once a page brings nothing new.
        RecyclerView.Adapter<?> rows = recycler(host, AllEventsFragment.class).getAdapter();
        int footer = SequentialAdapter.Companion.getITEM_TYPE_FOOTER();
        for (int i = 0; i < 20 && (rows.getItemCount() == 0 || rows.getItemViewType(rows.getItemCount() - 1) == footer); i++) {
            host.run("scroll feed_recycler");
        }
        assertEquals(call("GET", "search/event/feed/all/", "access_token", me.token, "limit", "1000").getJSONArray("rows").length(), rows.getItemCount());

        host.run("tap Now");
        assertTrue(titles(host, NowEventsFragment.class).contains(now));
        assertFalse(titles(host, NowEventsFragment.class).contains(later));

        host.location(FAR_LAT, FAR_LON);
        host.run("tap Nearby");
        assertEquals(later, titles(host, NearEventsFragment.class).get(0));

        host.run("tap Friends");
        assertEquals(List.of(now), titles(host, FriendsEventsFragment.class));

        String fresh = unique("Fresh now ");
        event(friend, fresh, MEETUPS, "Helsinki", 60.17, 24.94, -23, 4);
        host.run("pull events_view_pager");
        assertEquals(List.of(now, fresh), titles(host, FriendsEventsFragment.class));
        host.run("tap " + fresh);
        host.run("back");
        host.run("pull events_view_pager"); // as many events as before: the card shows the view just made
        TextView views = (TextView) recycler(host, FriendsEventsFragment.class).getChildAt(1).findViewById(R.id.viewcount);
        assertEquals(call("GET", "search/event/feed/friends/", "access_token", me.token).getJSONArray("rows").getJSONObject(1).getString("viewsCount"), views.getText().toString());

        host.run("tap Nearby");
        host.run("tap " + later);
        assertEquals(EventInfoActivity.class, host.top().getClass());
        assertEquals(laterId, ((Event) host.top().getIntent().getParcelableExtra("Event")).getId());
    }

    /** The feed's empty view: the Friends page's own empty text, not the feed's. */
    @Test
    public void friendsPageWithoutFriendsSaysSo() throws Exception {
        Host host = logIn(new Person("loner"));
        host.run("tap Friends");
        assertTrue(titles(host, FriendsEventsFragment.class).isEmpty());
        assertNotNull(host.find(host.top().getString(R.string.msg_content_loader_friends_events_none), false));
    }

    /** The city goes to the server, the drawer closes, the feed reloads with that city's events and the side bar ticks the new city. */
    @Test
    public void changingMyCitySavesItAndReloadsTheFeed() throws Exception {
        Person me = new Person("mover"), organiser = new Person("org");
        Host host = logIn(me);
        host.run("tap Open menu");
        host.run("tap Change city");
        String reloaded = unique("Reloaded now "), elsewhere = unique("Elsewhere now ");
        event(organiser, reloaded, MEETUPS, "Helsinki", 60.17, 24.94, -24, 2);
        event(organiser, elsewhere, MEETUPS, "Houston", 29.76, -95.37, -25, 2);
        assertFalse(titles(host, AllEventsFragment.class).contains(reloaded));

        host.run("tap Helsinki");
        assertEquals("Helsinki", call("GET", "db/user/" + me.id, "access_token", me.token).getString("city"));
        DrawerLayout drawer = (DrawerLayout) host.top().findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(titles(host, AllEventsFragment.class).contains(reloaded));
        assertFalse(titles(host, AllEventsFragment.class).contains(elsewhere));

        host.run("tap Open menu");
        assertEquals(View.VISIBLE, cityTick(host, "Helsinki"));
        assertEquals(View.INVISIBLE, cityTick(host, "Saint Petersburg"));
    }

    /** The discover screen's three lists come from their own calls, and each opens what it shows. */
    @Test
    public void discoverShowsFeaturedPeopleAndEventsAndOpensThem() throws Exception {
        Person me = new Person("seeker");
        JSONObject featured = call("GET", "db/discover/mainUser", "access_token", me.token).getJSONArray("rows").getJSONObject(0);
        JSONObject popular = call("GET", "db/discover/users", "access_token", me.token).getJSONArray("rows").getJSONObject(0);
        JSONObject recommended = call("GET", "db/discover/events", "access_token", me.token).getJSONArray("rows").getJSONObject(0);
        Host host = logIn(me);
        host.run("tap Search");

        host.run("tap " + recommended.getString("title"));
        assertEquals(EventInfoActivity.class, host.top().getClass());
        assertEquals(recommended.getString("id"), ((Event) host.top().getIntent().getParcelableExtra("Event")).getId());
        host.run("back");

        ViewGroup pager = (ViewGroup) host.find("priority_users_viewpager", false);
        View page = pager.getChildAt(0);
        String name = ((TextView) page.findViewById(R.id.people_item_name)).getText().toString();
        assertTrue(name, name.contains(featured.optString("firstName", featured.getString("username"))));
        page.performClick();
        host.settle();
        assertEquals(AnyProfileActivity.class, host.top().getClass());
        assertEquals(featured.getString("id"), ((User) host.top().getIntent().getParcelableExtra("user")).getId());
        host.run("back");

        ((RecyclerView) host.find("find_people_recyclerview", false)).getChildAt(0).performClick();
        host.settle();
        assertEquals(popular.getString("id"), ((User) host.top().getIntent().getParcelableExtra("user")).getId());
    }

    /** The bottom bar's badge counts the unread notifications, "9+" past nine. */
    @Test
    public void badgeCountsUnreadPastNineAsNinePlus() throws Exception {
        Person me = new Person("popular"), fan = new Person("chatty");
        String party = event(fan, unique("Party "), CONCERTS, "Toronto", FAR_LAT, FAR_LON, 24 * 300, 24 * 300 + 5);
        for (int i = 0; i < 12; i++) call("POST", "db/event/" + party + "/comment", "access_token", fan.token, "text", "hi " + i, "replyTo", me.id);
        Host host = logIn(me);
        TextView badge = (TextView) host.top().findViewById(R.id.tv_notifications_counter);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("9+", badge.getText().toString());
    }

    // ---- helpers

    /** The cards a page of the feed shows, top to bottom. */
    private static List<String> titles(Host host, Class<? extends FeedFragment> page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = recycler(host, page);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (title != null && title.isShown()) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static RecyclerView recycler(Host host, Class<? extends FeedFragment> page) {
        Fragment feed = ((AppCompatActivity) host.top()).getSupportFragmentManager().findFragmentByTag(MainFeedFragment.class.getName());
        for (Fragment fragment : feed.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return (RecyclerView) fragment.getView().findViewById(R.id.feed_recycler);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The visibility of the tick beside a city in the side bar. */
    private static int cityTick(Host host, String city) {
        return ((View) host.find(city, false).getParent()).findViewById(R.id.icon).getVisibility();
    }

    /** An event the person makes on the server, from hours from now to hours from now; returns its id. */
    private static String event(Person by, String title, String category, String city, double lat, double lon, int startHours, int endHours) throws Exception {
        return call("POST", "db/event", "access_token", by.token, "title", title, "categoryId", category, "city", city,
                "address", "1 Main St, " + city, "lat", String.valueOf(lat), "lon", String.valueOf(lon), "privacy", "Public",
                "startDateTime", Instant.now().plusSeconds(startHours * 3600L).toString(),
                "endDateTime", Instant.now().plusSeconds(endHours * 3600L).toString()).getString("id");
    }
}
