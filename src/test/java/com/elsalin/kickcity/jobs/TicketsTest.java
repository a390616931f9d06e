package com.elsalin.kickcity.jobs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.base.entities.exceptions.FieldIsNotCorrectException;
import com.elsalin.kickcity.kt.backend.entities.Bill;
import com.elsalin.kickcity.kt.backend.entities.PayedTicket;
import com.elsalin.kickcity.kt.backend.entities.UserGoing;
import com.elsalin.kickcity.kt.frontend.billing.D3SFragment;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingActivity;
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragment;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListActivity;
import com.elsalin.kickcity.start.Host;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.CardProcessor;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying tickets (for the paid seeded event "Hockey Final Night": Standard 1500 + 75 fee, VIP 4500 + 225 fee, one
 * question) and my tickets (with their QR codes), each by a new user who logs in from the app's start.
 * This class has its own replacement server, so a test can put its own card processor in place of the stand-in
 * that declines every payment.
 */
public class TicketsTest extends AppTest {
    private static final String HOCKEY = "e-hockey", HOCKEY_TITLE = "Hockey Final Night";
    private static final String CARD = "4111 1111 1111 1111";

    private static StubServer server;
    private static String sharedServer;

    @BeforeClass
    public static void ownServer() {
        sharedServer = System.getProperty("kickcity.server");
        server = StubServer.start(0);
        System.setProperty("kickcity.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopOwnServer() {
        server.stop();
        System.setProperty("kickcity.server", sharedServer);
    }

    @After
    public void decliningProcessor() {
        server.cardProcessor(new CardProcessor());
    }

    /**
     * Buying tickets with the card processor's stand-in: none chosen is refused; 2 Standard and 1 VIP make the bill; a card number
     * failing the app's check is refused before the processor is asked; a valid one, read by card.io's scan, is charged
     * the bill's total under its id and declined, and nothing is bought: the server refuses to mark the bill paid, and
     * the processor the Braintree nonce.
     */
    @Test
    public void aCardPaymentForTwoTicketTypesIsDeclinedByTheProcessor() throws Exception {
        Recording processor = new Recording();
        server.cardProcessor(processor);
        Person user = new Person("buyer");
        Host host = logIn(user);
        openHockey(host);

        host.run("tap Get ticket");
        assertEquals(BillingActivity.class, host.top().getClass());
        host.run("tap OK");
        assertEquals("Add at least one ticket", toast());
        host.run("tap item_billing_ticket_add");
        host.run("tap item_billing_ticket_add");
        host.run("tap item_billing_ticket_add #2");
        assertEquals("2 × 1500 ₽", text(host, "item_billing_ticket_price"));
        host.run("tap OK");

        assertShown(host, "Standard: 2 × 1500 ₽", "VIP: 4500 ₽", "375 ₽", "7875 ₽");
        host.run("tap Pay");
        assertNotNull(host.find("pay_button", false));

        host.run("type card_number_edittext 4111 1111 1111 1112");
        host.run("type expire_date_edittext 12/30");
        host.run("type cvv_edittext 123");
        host.run("type cardholder_name_edittext NEW BUYER");
        host.run("tap pay_button");
        assertEquals("Card details are not valid", toast());
        assertTrue(processor.charges.isEmpty());

        host.run("tap read_card_ai_button");
        host.run("cardscan " + CARD + " 09/31 SCANNED BUYER");
        assertEquals(CARD, text(host, "card_number_edittext"));
        assertEquals("09/31", text(host, "expire_date_edittext"));
        host.run("tap pay_button");
        assertEquals("Payment failed: " + CardProcessor.DECLINED, toast());
        assertEquals(1, processor.charges.size());
        JsonObject charge = processor.charges.get(0);
        assertEquals(7875.0, charge.get("Amount").getAsDouble(), 0.001);
        assertEquals("RUB", charge.get("Currency").getAsString());
        assertEquals(HOCKEY_TITLE, charge.get("Description").getAsString());
        assertEquals("SCANNED BUYER", charge.get("Name").getAsString());
        Bill bill = ((CreditCardFragment) ((BillingActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag(CreditCardFragment.class.getSimpleName())).getBill();
        assertEquals(bill.getId(), charge.get("InvoiceId").getAsString());
        assertEquals(FieldIsNotCorrectException.class, api().completeBilling(user.token, bill.getId()).toCompletable().get().getClass());
        assertEquals(FieldIsNotCorrectException.class,
                api().completeBTBilling(user.token, bill.getId(), "fake-valid-nonce").toCompletable().get().getClass());

        assertEquals(BillingActivity.class, host.top().getClass());
        assertTrue(api().getBoughtTickets(user.token, HOCKEY, user.id).toBlocking().value().isEmpty());
        assertFalse(api().getEventInfo(HOCKEY, user.token).toBlocking().value().getGoing().getIAmGoing());
    }

    /**
     * Buying tickets, then my tickets, with a processor that accepts (written here, among the tests): the bill is paid, the organiser's question
     * is asked, the event page says the ticket is got, and "my tickets" shows the event whose QR code dialog lists the
     * tickets bought per type and encodes the going's private key.
     */
    @Test
    public void anAcceptedPaymentAsksTheQuestionsAndTheTicketsShowWithTheirQrCode() throws Exception {
        Accepting processor = new Accepting();
        server.cardProcessor(processor);
        Person user = new Person("buyer");
        Host host = logIn(user);
        openHockey(host);

        host.run("tap Get ticket");
        host.run("tap item_billing_ticket_add");
        host.run("tap item_billing_ticket_add #2");
        host.run("tap item_billing_ticket_add #2");
        host.run("tap OK");
        host.run("tap Pay");
        host.run("type card_number_edittext " + CARD);
        host.run("type expire_date_edittext 12/30");
        host.run("type cvv_edittext 123");
        host.run("type cardholder_name_edittext NEW BUYER");
        host.run("tap pay_button");

        assertEquals(1, processor.charges.size());
        assertEquals(1500 + 75 + 2 * (4500 + 225), processor.charges.get(0).get("Amount").getAsDouble(), 0.001);
        assertShown(host, "Name printed on the ticket");
        host.run("type question_answer New Buyer");
        host.run("tap Send");

        assertEquals(EventInfoActivity.class, host.top().getClass());
        assertNotNull(host.find("check_tickets_button", false));
        assertEquals(Arrays.asList("t-hockey-standard 1", "t-hockey-vip 2"), counts(api().getBoughtTickets(user.token, HOCKEY, user.id).toBlocking().value()));
        assertTrue(api().getEventInfo(HOCKEY, user.token).toBlocking().value().getGoing().getIAmGoing());

        host.run("tap check_tickets_button");
        assertEquals(TicketListActivity.class, host.top().getClass());
        host.run("tap show_ticket_button");
        assertShown(host, HOCKEY_TITLE, "Standard: 1500 ₽", "VIP: 2 × 4500 ₽");
        assertEquals(goings(user).get(0).getPrivateKey(), qr(host));
    }

    /**
     * The 3-D Secure branch of buying tickets: a charge the bank holds opens the 3-D Secure screen (D3SFragment) for that transaction
     * (the bank's page itself can't load here); on the bank's answer (what the 3-D Secure view reports, played here as
     * the bank) the charge is completed with the processor, the bill paid and the questions asked.
     */
    @Test
    public void aChargeHeldFor3DSecureIsCompletedOnTheBanksAnswer() throws Exception {
        Bank processor = new Bank();
        server.cardProcessor(processor);
        Person user = new Person("buyer");
        Host host = logIn(user);
        openHockey(host);

        host.run("tap Get ticket");
        host.run("tap item_billing_ticket_add");
        host.run("tap OK");
        host.run("tap Pay");
        host.run("type card_number_edittext " + CARD);
        host.run("type expire_date_edittext 12/30");
        host.run("type cvv_edittext 123");
        host.run("type cardholder_name_edittext NEW BUYER");
        host.run("tap pay_button");

        D3SFragment bank = (D3SFragment) ((BillingActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag(D3SFragment.class.getSimpleName());
        assertNotNull("no 3-D Secure page", bank);
        assertShown(host, "Card check");
        assertEquals(Bank.ACS, bank.acs);
        assertEquals("pareq-" + processor.held, bank.pareq);
        assertEquals(String.valueOf(processor.held), bank.md);
        assertTrue(api().getBoughtTickets(user.token, HOCKEY, user.id).toBlocking().value().isEmpty());

        bank.onAuthorizationCompleted(bank.md, "pares-ok");
        host.settle();
        assertEquals(Arrays.asList(processor.held + " pares-ok"), processor.completed);
        assertShown(host, "Name printed on the ticket");
        assertEquals(Arrays.asList("t-hockey-standard 1"), counts(api().getBoughtTickets(user.token, HOCKEY, user.id).toBlocking().value()));
    }

    /**
     * Buying tickets on an event paid through Braintree (the seeded "Winter Gala", no question): the confirmed bill opens the
     * Braintree drop-in (the served SDK's screen, sent outside); back on it cancels the payment; on the drop-in's answer,
     * a card nonce, the bill is paid with it: the stand-in refuses it and nothing is bought; one that a processor
     * accepts pays the bill and, no question being asked, the event page says the ticket is got.
     */
    @Test
    public void aBraintreePaymentRunsUpToTheDropInAndOnFromItsNonce() throws Exception {
        Person user = new Person("buyer");
        Host host = logIn(user);
        for (int i = 0; i < 10 && host.find("Winter Gala", false) == null; i++) host.run("scroll feed_recycler");
        host.run("tap Winter Gala");
        host.run("tap Get ticket");
        host.run("tap item_billing_ticket_add");
        host.run("tap OK");
        assertShown(host, "Entry: 40 USD", "42 USD");
        host.run("tap Pay");
        assertTrue(host.screen().contains("sent outside: null com.braintreepayments.api.dropin.DropInActivity"));
        host.run("back");
        assertEquals("Payment cancelled", toast());
        host.run("tap Pay");
        host.run("dropin " + CARD);
        assertEquals("Field payment_method_nonce is not correct", toast());
        assertTrue(api().getBoughtTickets(user.token, "e-gala", user.id).toBlocking().value().isEmpty());

        server.cardProcessor(new Accepting());
        host.run("tap Pay");
        host.run("dropin " + CARD);

        assertEquals(EventInfoActivity.class, host.top().getClass());
        assertNotNull(host.find("check_tickets_button", false));
        assertEquals(Arrays.asList("t-gala-entry 1"), counts(api().getBoughtTickets(user.token, "e-gala", user.id).toBlocking().value()));
    }

    /**
     * My tickets from the profile: "my tickets" lists the events I go to; a free one's ticket is its QR code alone
     * (DialogWithPicture). Offline, the list comes from the cache the last load wrote.
     */
    @Test
    public void myTicketsShowAFreeEventsQrCodeAndStayOffline() throws Exception {
        Person user = new Person("buyer");
        api().goOnEvent("e-jazz", user.token).toBlocking().value();
        Host host = logIn(user);

        host.run("tap view_profile");
        host.run("tap ticket_button");
        assertEquals(TicketListActivity.class, host.top().getClass());
        assertShown(host, "Jazz in the Park", "Gorky Park, Moscow");
        host.run("tap show_ticket_button");
        assertShown(host, "Jazz in the Park");
        assertEquals(goings(user).get(0).getPrivateKey(), qr(host));
        host.run("tap OK");
        host.run("back");

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.run("tap ticket_button");
        assertEquals(TicketListActivity.class, host.top().getClass());
        assertShown(host, "Jazz in the Park");
    }

    // ---- the card processor, as a test puts it in place

    /** Declines, as the stand-in does, and keeps each charge request. */
    private static final class Recording extends CardProcessor {
        final List<JsonObject> charges = new CopyOnWriteArrayList<>();

        @Override
        public JsonObject charge(JsonObject request) {
            charges.add(request);
            return super.charge(request);
        }
    }

    /** Accepts every charge and every Braintree nonce (test code only). */
    private static final class Accepting extends CardProcessor {
        final List<JsonObject> charges = new CopyOnWriteArrayList<>();

        @Override
        public JsonObject charge(JsonObject request) {
            charges.add(request);
            return answer(true, null, transaction(nextTransactionId(), null, null, "Approved"));
        }

        @Override
        public JsonObject sale(String invoiceId, String nonce) {
            return answer(true, null, transaction(nextTransactionId(), null, null, "Approved"));
        }
    }

    /** Holds every charge for 3-D Secure, and accepts it once the bank's answer comes (test code only). */
    private static final class Bank extends CardProcessor {
        static final String ACS = "https://bank.example/3ds/acs";
        final List<String> completed = new CopyOnWriteArrayList<>();
        volatile long held;

        @Override
        public JsonObject charge(JsonObject request) {
            held = nextTransactionId();
            return answer(false, null, transaction(held, ACS, "pareq-" + held, "3-D Secure"));
        }

        @Override
        public JsonObject post3ds(String transactionId, String paRes) {
            completed.add(transactionId + " " + paRes);
            return answer(true, null, transaction(Long.parseLong(transactionId), null, null, "Approved"));
        }
    }

    // ---- the user's steps

    private static void openHockey(Host host) throws Exception {
        for (int i = 0; i < 10 && host.find(HOCKEY_TITLE, false) == null; i++) host.run("scroll feed_recycler");
        host.run("tap " + HOCKEY_TITLE);
        assertEquals(EventInfoActivity.class, host.top().getClass());
    }

    // ---- what shows

    /** The texts on the top screen and its open dialog (the screens below it are left out). */
    private static void assertShown(Host host, String... texts) {
        List<String> shown = new ArrayList<>();
        texts(host.top().getWindow().getDecorView(), shown);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), shown);
        for (String text : texts) assertTrue(text + " not in " + shown, shown.contains(text));
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String text(Host host, String id) {
        View view = host.find(id, false);
        assertNotNull("nothing shown as " + id, view);
        return ((TextView) view).getText().toString();
    }

    private static String toast() {
        CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The text of the QR code the open dialog shows, read as the door's scanner would (dark on white). */
    private static String qr(Host host) throws Exception {
        ImageView image = findImage((ViewGroup) host.find("custom", false));
        assertNotNull("no QR code shown", image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) pixels[i] = (pixels[i] >>> 24) == 0 ? 0xFFFFFFFF : 0xFF000000;
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private static ImageView findImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() instanceof BitmapDrawable) return (ImageView) child;
            if (child instanceof ViewGroup) {
                ImageView found = findImage((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the server, through the app's own client

    private static List<UserGoing> goings(Person user) {
        return api().findAllUsersActiveEvents(null, true, null, null, user.token).toBlocking().value();
    }

    private static List<String> counts(List<PayedTicket> tickets) {
        List<String> out = new ArrayList<>();
        for (PayedTicket t : tickets) out.add(t.getId() + " " + t.getOrderedCount());
        return out;
    }
}
