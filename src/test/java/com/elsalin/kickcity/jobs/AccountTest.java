package com.elsalin.kickcity.jobs;

import android.os.Parcel;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.ApplicationComponent;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.user.SexEnum;
import com.elsalin.kickcity.kt.backend.entities.Category;
import com.elsalin.kickcity.kt.backend.entities.CityEnum;
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.models.RostikModel;
import com.elsalin.kickcity.kt.frontend.auth.AuthActivity;
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragment;
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragment;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationFragment;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragment;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragmentBuilder;
import com.elsalin.kickcity.kt.frontend.categories.InitialSelectCategoriesActivity;
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesActivity;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.start.Host;
import com.vk.sdk.VKAccessToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs (log in, reset password, register, finish registration, categories, log out). */
public class AccountTest extends AppTest {

    /** Log in with e-mail and password; the app keeps the session and opens the feed. */
    @Test
    public void logInWithEmailOpensTheFeed() throws Exception {
        Host host = logIn("bob@example.com", "bob123");
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("u-bob", tokens().getUserId());
    }

    /** Log-in's rules: each empty or malformed field is refused before anything is sent; the server's two refusals map to their messages. */
    @Test
    public void logInRefusesEmptyFieldsAndWrongCredentials() throws Exception {
        Host host = launch();
        host.run("tap kickcity_auth");
        host.run("tap button_login");
        assertEquals("Enter your email", error(host, "email_layout"));
        host.run("type email_field alice@");
        host.run("tap button_login");
        assertEquals("Invalid email", error(host, "email_layout"));
        host.run("type email_field alice@example.com");
        host.run("tap button_login");
        assertEquals("Enter your password", error(host, "password_layout"));
        assertNull(ShadowToast.getTextOfLatestToast());

        host.run("type password_field alice124");
        host.run("tap button_login");
        assertEquals("Wrong password", toast());
        host.run("type email_field nobody@example.com");
        host.run("tap button_login");
        assertEquals("Wrong email or password", toast());
        assertTrue(fragment(host) instanceof LoginFragment);
        assertNull(host.find("background", false)); // the progress overlay is gone again
        assertNull(tokens().getAccessToken());
    }

    /** Reset a forgotten password; an empty or unknown e-mail is refused, a known one gets the message and goes back to log-in. */
    @Test
    public void resetPasswordSendsAndGoesBackToLogIn() throws Exception {
        Host host = launch();
        host.run("tap kickcity_auth");
        host.run("tap text_forgot_password");
        host.run("tap resetPassword");
        assertEquals("Enter your email", error(host, "emailLayout"));
        host.run("type email nobody@example.com");
        host.run("tap resetPassword");
        assertEquals("User nobody@example.com not found", toast());
        host.run("type email carol@example.com");
        host.run("tap resetPassword");
        assertEquals("A new password was sent to your email", toast());
        assertTrue(fragment(host) instanceof LoginFragment);
    }

    /**
     * Register, finish registration and choose categories as a new user: register with e-mail; the city found from the device's position is saved; the connect
     * button hands over to the SDK; "done" opens the categories, a tap adds one, a second tap removes it; "Next" opens
     * the feed.
     */
    @Test
    public void registerFindCityAndChooseCategories() throws Exception {
        Host host = launch();
        host.run("location 59.93 30.33");
        String name = unique("dave");
        register(host, name);

        assertTrue(fragment(host) instanceof FinishRegistrationFragment);
        waitFor(host, () -> host.find("finish_reg_location", false) != null && me().getCity() != null);
        assertEquals("Your city: Saint Petersburg", ((TextView) host.find("finish_reg_location", false)).getText().toString());
        User user = me();
        assertEquals(name, user.getUsername());
        assertEquals(CityEnum.SAINT_PETERSBURG, user.getCity());

        host.run("tap finish_reg_facebook");
        assertTrue(host.screen().contains("sent outside: NATIVE_WITH_FALLBACK com.facebook.FacebookActivity"));

        host.run("tap done");
        assertEquals(InitialSelectCategoriesActivity.class, host.top().getClass());
        assertEquals("What do you like?", ((Toolbar) host.find("kickcity_toolbar", false)).getTitle().toString());
        host.run("tap Sport");
        host.run("tap Art");
        assertEquals(Set.of(Category.SPORT, Category.ART), categories());
        host.run("tap Sport");
        assertEquals(Set.of(Category.ART), categories());
        host.run("tap Next");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    /**
     * Finish registration on a phone in Russian (which offers VK): the VK button opens the SDK's log-in; signed in there, the account is
     * linked to VK on the server (db/user/link) with the token VK issued.
     */
    @Test
    @Config(qualifiers = "ru")
    public void finishRegistrationLinksVk() throws Exception {
        Host host = launch();
        host.run("location 59.93 30.33"); // finish registration waits 5 s for a fix, else says "Network error" in a later test
        register(host, unique("fay"));
        host.run("tap finish_reg_vk");
        assertTrue(host.screen().contains("com.vk.sdk.VKServiceActivity"));

        host.run("signin vk 2004");
        String vkToken = VKAccessToken.currentToken().accessToken;
        assertTrue(socialLinks().stream().anyMatch(link -> link[0].equals(tokens().getUserId()) && link[1].equals("vk") && link[2].equals(vkToken)));
    }

    /** Registration's rules: an empty username is refused; a taken username marks the field, a taken e-mail gives the toast. */
    @Test
    public void registrationRefusesEmptyAndTakenNames() throws Exception {
        Host host = launch();
        host.run("tap kickcity_auth");
        host.run("tap button_no_account");
        host.run("tap registration");
        assertEquals("Enter a username", error(host, "registration_layout_username"));
        host.run("type registration_et_username Alice");
        host.run("type registration_et_email " + unique("fresh") + "@example.com");
        host.run("type registration_et_password secret1");
        host.run("tap registration");
        assertEquals("This username is taken", error(host, "registration_layout_username"));
        host.run("type registration_et_username " + unique("fresh"));
        host.run("type registration_et_email bob@example.com");
        host.run("tap registration");
        assertEquals("This email is already registered", toast());
        assertNull(tokens().getAccessToken());
    }

    /** The Facebook button opens the SDK's log-in; signed in there as bob's Facebook user, bob's account is logged in (social grant). */
    @Test
    public void socialLogInWithFacebook() throws Exception {
        Host host = launch();
        assertNull(host.find("vk_auth", false)); // VK is offered only in Russian
        host.run("tap facebook_auth");
        assertTrue(host.screen().contains("sent outside: NATIVE_WITH_FALLBACK com.facebook.FacebookActivity"));

        host.run("signin facebook fb-1001");
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("u-bob", tokens().getUserId());
    }

    /**
     * Social log-in, then social registration, on a phone in Russian (which offers VK): signed in on the SDK's log-in as a VK user the server
     * doesn't know, the username step opens (and its VK user comes back from its arguments as a parcel); a taken name is marked; a free
     * one creates the account and goes on to finish registration with the name VK gives; then the profile is filled from VK's fields
     * (RostikModel): the photo is uploaded and saved with the sex.
     */
    @Test
    @Config(qualifiers = "ru")
    public void socialRegistrationFromVk() throws Exception {
        Host host = launch();
        host.run("location 59.93 30.33");
        host.run("tap vk_auth");
        host.run("back"); // leaving VK's screen cancels: the log-in screen stays
        host.run("tap vk_auth");
        assertTrue(host.screen().contains("com.vk.sdk.VKServiceActivity"));
        host.run("signin vk 2003");
        assertTrue(fragment(host) instanceof SocialRegistrationFragment);
        Parcel saved = Parcel.obtain(); // its arguments as the saved state of a stopped process carries them
        saved.writeBundle(fragment(host).getArguments());
        saved.setDataPosition(0);
        SocialRegistrationFragment again = new SocialRegistrationFragment();
        again.setArguments(saved.readBundle(SocialUserInfo.class.getClassLoader()));
        SocialRegistrationFragmentBuilder.injectArguments(again);
        assertEquals("2003", again.socialUserInfo.getId());

        host.run("tap signUp");
        assertEquals("Enter a username", error(host, "layout_username"));
        host.run("type edit_username carol");
        host.run("tap signUp");
        assertEquals("This username is taken", error(host, "layout_username"));
        String name = unique("erin");
        host.run("type edit_username " + name);
        host.run("tap signUp");
        assertTrue(fragment(host) instanceof FinishRegistrationFragment);
        assertEquals(name, me().getUsername());
        assertEquals("Irina Petrova", me().getFirstName() + " " + me().getLastName());
        waitFor(host, () -> me().getAvatarId() != null);
        assertEquals(SexEnum.female, me().getSex());
    }

    /**
     * Categories later, and log-out: the side bar's categories row shows my categories ticked; its log-out drops the session and shows
     * log-in, and the app opened again in the same process asks for a log-in too (not "Network problems").
     */
    @Test
    public void sideBarCategoriesThenLogOut() throws Exception {
        Host host = logIn("alice@example.com", "alice123");
        assertEquals(MainActivity.class, host.top().getClass());

        host.run("tap Open menu");
        host.run("tap Send feedback"); // row 0, which MainActivity opens as the categories screen
        assertEquals(SelectCategoriesActivity.class, host.top().getClass());
        assertEquals("Categories", ((Toolbar) host.find("kickcity_toolbar", false)).getTitle().toString());
        assertEquals(categories(), ticked(host)); // alice's, as the server holds them
        host.run("back");
        assertEquals(MainActivity.class, host.top().getClass());

        host.run("tap log_out"); // the side bar is still open
        assertEquals(AuthActivity.class, host.top().getClass());
        assertTrue(fragment(host) instanceof InitialLoginFragment);
        assertNull(tokens().getAccessToken());

        Host again = launch();
        assertEquals(AuthActivity.class, again.top().getClass());
        assertTrue(fragment(again) instanceof InitialLoginFragment);
    }

    // ---- helpers

    /** Registers through the screens with an e-mail and a password. */
    private static void register(Host host, String name) throws Exception {
        host.run("tap kickcity_auth");
        host.run("tap button_no_account");
        host.run("type registration_et_username " + name);
        host.run("type registration_et_email " + name + "@example.com");
        host.run("type registration_et_password secret1");
        host.run("tap registration");
    }

    /** Work that hops between threads several times (the device's position, then the server) may outlast one settle on a busy machine. */
    private static void waitFor(Host host, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) host.run("wait");
    }

    /** The categories whose cards show their tick. */
    private static Set<Category> ticked(Host host) {
        Set<Category> ticked = new HashSet<>();
        RecyclerView grid = (RecyclerView) host.find("categories_recycler_view", false);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (card.findViewById(R.id.checkView).getVisibility() != View.VISIBLE) continue;
            String title = ((TextView) card.findViewById(R.id.titleView)).getText().toString();
            for (Category category : Category.values()) {
                if (category.getName(host.top()).equals(title)) ticked.add(category);
            }
        }
        return ticked;
    }

    private static String error(Host host, String layout) {
        CharSequence error = ((TextInputLayout) host.find(layout, false)).getError();
        return error == null ? null : error.toString();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The screen on top of the activity's fragment container. */
    private static Fragment fragment(Host host) {
        List<Fragment> fragments = ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) return fragment;
        }
        return null;
    }

    private static ApplicationComponent component() {
        return KickcityApplication.getApplicationComponent(RuntimeEnvironment.getApplication());
    }

    /** The logged-in user as the server holds it now. */
    private static User me() {
        return component().userModel().getUserInfo(tokens().getUserId()).toBlocking().value();
    }

    /** My categories as the server holds them now. */
    private static Set<Category> categories() {
        return new HashSet<>(component().apiDelegate().getApiNewDbClient().getUserCategories(tokens().getAccessToken()).toBlocking().value());
    }
}
