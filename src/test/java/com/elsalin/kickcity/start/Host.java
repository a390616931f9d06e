package com.elsalin.kickcity.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.cardform.utils.CardType;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.services.KickcityFirebaseMessagingService;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as a phone would play it, for the start command and the tests: launches the launcher activity,
 * makes each activity the app starts the current screen, runs the services it starts, grants every permission,
 * answers gallery and camera requests, and prints what shows.
 */
public class Host {
    /** The served SDKs' own screens (log-in, card scan, drop-in payment): where the SDK takes over from the app. */
    private static final String SDK_SCREENS = "(com\\.facebook|com\\.vk|io\\.card|com\\.braintreepayments)\\..*";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<ActivityController<? extends Activity>, Activity> requesters = new HashMap<>();
    private final java.util.Set<ActivityController<? extends Activity>> paused = new java.util.HashSet<>();
    /** The SDK screen the app last sent outside (the drop-in, card.io...) while it is open, and the screen that asked for it. */
    private Intent sdkRequest;
    private Activity sdkRequester;

    static {
        openToLibraries("java.util");
        openToLibraries("java.io");
    }
    private String lastToast;
    private android.widget.Toast shownToast;
    private Bitmap frameBitmap;

    public Host launch() {
        if (Boolean.getBoolean("kickcity.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        // View animations run as the phone draws its frames (see frame()), their start and end callbacks included.
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        // A service the app binds (Firebase's messaging service, for a new token) is created and bound as on a phone.
        System.setProperty("robolectric.bindRealServices", "true");
        language();
        networks();
        ShadowApplication app = shadowOf(application());
        app.grantPermissions(permissions());
        createProviders();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(application(), MainActivity.class);
        stack.add(Robolectric.buildActivity(MainActivity.class, launcher).setup());
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs one typed line; returns false on quit. */
    public boolean run(String line) throws Exception {
        String[] parts = line.trim().split("\\s+", 2);
        String command = parts[0], arg = parts.length > 1 ? parts[1] : "";
        switch (command) {
            case "": case "show": case "wait": break;
            case "quit": return false;
            case "tap": tap(arg); break;
            case "type": { String[] a = arg.split("\\s+", 2); type(a[0], a.length > 1 ? a[1] : ""); break; }
            case "enter": enter(arg); break;
            case "pull": pull(arg); break;
            case "scroll": scroll(arg); break;
            case "back": back(); break;
            case "menu": menu(arg); break;
            case "pick": pick(new File(arg)); break;
            case "location": { String[] a = arg.split("\\s+"); location(Double.parseDouble(a[0]), Double.parseDouble(a[1])); break; }
            case "push": push(arg); break;
            case "shot": shot(new File(arg)); break;
            case "dropin": dropIn(arg); break;
            case "cardscan": cardScan(arg); break;
            case "scan": scan(new File(arg)); break;
            case "signin": { String[] a = arg.split("\\s+"); signIn(a[0], a[1]); break; }
            default: System.out.println("unknown command: " + command);
        }
        settle();
        return true;
    }

    // ---- the typed commands

    public void tap(String target) {
        View view = find(target, false);
        if (view == null) {
            if (clickMenu(target)) return;
            if (tapNotification(target)) return;
            throw new IllegalArgumentException("nothing shown matches: " + target);
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners() && v.isEnabled() || v == view && v instanceof Checkable && v.isClickable()) {
                v.performClick();
                return;
            }
        }
        // No listener on the way up: the first clickable view that holds the target takes the touch (e.g. a tab).
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() && v.isEnabled()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    public void type(String id, String text) {
        View view = find(id, true);
        if (view == null && setPicker(find(id, false), text)) return;
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no field " + id);
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    /** Sets a date picker to "yyyy-mm-dd" or a time picker to "hh:mm", as the user would by turning its wheels. */
    private static boolean setPicker(View view, String text) {
        String[] parts = text.trim().split("[-:]");
        if (view instanceof android.widget.DatePicker && parts.length == 3) {
            ((android.widget.DatePicker) view).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            return true;
        }
        if (view instanceof android.widget.TimePicker && parts.length == 2) {
            ((android.widget.TimePicker) view).setHour(Integer.parseInt(parts[0]));
            ((android.widget.TimePicker) view).setMinute(Integer.parseInt(parts[1]));
            return true;
        }
        return false;
    }

    /** Scrolls the list or scroll view that holds the view down by one screen, as a finger's swipe up would; at its end nothing moves. */
    public void scroll(String target) {
        View view = find(target, false);
        if (view == null) throw new IllegalArgumentException("nothing shown matches: " + target);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.canScrollVertically(1)) {
                if (v instanceof android.widget.AbsListView) ((android.widget.AbsListView) v).scrollListBy(v.getHeight());
                else v.scrollBy(0, v.getHeight());
                return;
            }
        }
    }

    /** Pulls the view down from its top with a finger, as for pull to refresh; as with tap, the view takes it, not an overlay over it. */
    public void pull(String target) {
        View view = find(target, false);
        if (view == null) throw new IllegalArgumentException("nothing shown matches: " + target);
        float x = view.getWidth() / 2f, y = 1, distance = view.getHeight() * 0.9f;
        long start = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 176, android.view.MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    /** Presses the keyboard's action key (search, go, done...) on that field, as its imeOptions ask. */
    public void enter(String id) {
        View view = find(id, true);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no field " + id);
        int action = ((EditText) view).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        ((EditText) view).onEditorAction(action == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
                ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
    }

    /** The back key: an open dialog or bottom sheet of the top screen takes it first (and closes), else the screen. */
    public void back() {
        if (sdkRequest != null && sdkRequest.getComponent().getClassName().equals("com.vk.sdk.VKServiceActivity") // VK's screen cancels with the SDK's error, registered
                && answerSdkScreen(null, Activity.RESULT_CANCELED, new Intent(sdkRequest).putExtra("vk_extra_error_id",
                new com.vk.sdk.api.VKError(com.vk.sdk.api.VKError.VK_CANCELED).registerObject()))) return;
        if (answerSdkScreen(null, Activity.RESULT_CANCELED, null)) return; // an SDK screen takes it first, as the drop-in does: cancelled
        List<Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && owner(dialog) == top()) {
                dialog.onBackPressed();
                return;
            }
        }
        top().onBackPressed();
    }

    public void menu(String target) {
        if (!clickMenu(target)) throw new IllegalArgumentException("no menu item " + target);
    }

    /** Answers the latest gallery or camera request as the phone's gallery or camera would, with the given image. */
    public void pick(File image) throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request == null) continue;
            Intent data = new Intent();
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (InputStream in = Files.newInputStream(image.toPath());
                     OutputStream out = application().getContentResolver().openOutputStream(output)) {
                    in.transferTo(out);
                }
            } else {
                data.setData(Uri.fromFile(image.getAbsoluteFile()));
            }
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
            return;
        }
        throw new IllegalStateException("nothing asks for a picture");
    }

    /**
     * Braintree's drop-in once a card is typed into it and added: RESULT_OK with a DropInResult holding the card nonce it
     * makes for that card (a new random token, with the card's type and last two digits), as its parcel brings it over.
     */
    public void dropIn(String card) {
        String number = card.replaceAll("\\D", ""), lastTwo = number.substring(Math.max(0, number.length() - 2));
        CardType type = CardType.forCardNumber(number);
        PaymentMethodType method = PaymentMethodType.UNKNOWN;
        for (PaymentMethodType each : PaymentMethodType.values()) {
            if (java.util.Arrays.asList(PaymentMethodType.getCardsTypes(java.util.Set.of(each.getCanonicalName()))).contains(type)) method = each;
        }
        android.os.Parcel nonce = android.os.Parcel.obtain(), result = android.os.Parcel.obtain();
        nonce.writeString(java.util.UUID.randomUUID().toString()); // the nonce, its description, not the default method
        nonce.writeString("ending in " + lastTwo);
        nonce.writeByte((byte) 0);
        nonce.writeString(method.getCanonicalName()); // the card's type, last two, no BIN data, no 3-D Secure info
        nonce.writeString(lastTwo);
        nonce.writeParcelable(null, 0);
        nonce.writeParcelable(null, 0);
        nonce.setDataPosition(0);
        result.writeInt(method.ordinal());
        result.writeParcelable(CardNonce.CREATOR.createFromParcel(nonce), 0);
        result.writeString(null); // no device data
        result.setDataPosition(0);
        Intent data = new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, DropInResult.CREATOR.createFromParcel(result));
        nonce.recycle();
        result.recycle();
        if (!answerSdkScreen(DropInActivity.class.getName(), Activity.RESULT_OK, data)) throw new IllegalStateException("no drop-in open");
    }

    /**
     * card.io once the phone's camera has read a card ("<number> <MM/YY> <name>"): the card as read in EXTRA_SCAN_RESULT,
     * with the result code card.io gives a read card (RESULT_CONFIRMATION_SUPPRESSED when asked to skip its confirmation).
     */
    public void cardScan(String card) {
        java.util.regex.Matcher read = java.util.regex.Pattern.compile("([\\d ]+?)\\s+(\\d{1,2})/(\\d{2})\\s*(.*)").matcher(card.trim());
        if (!read.matches()) throw new IllegalArgumentException("cardscan <number> <MM/YY> <name>");
        CreditCard scanned = new CreditCard(read.group(1).replace(" ", ""), Integer.parseInt(read.group(2)),
                2000 + Integer.parseInt(read.group(3)), null, null, read.group(4).isEmpty() ? null : read.group(4));
        boolean unconfirmed = sdkRequest != null && sdkRequest.getBooleanExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, false);
        Intent data = new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, scanned);
        int code = unconfirmed ? CardIOActivity.RESULT_CONFIRMATION_SUPPRESSED : CardIOActivity.RESULT_CARD_INFO;
        if (!answerSdkScreen(CardIOActivity.class.getName(), code, data)) throw new IllegalStateException("no card scan open");
    }

    /**
     * The phone's camera and Play services' barcode detector: reads the QR code in the picture (with zxing) and hands it,
     * as the detector's one Barcode, to the processor the open scanner set on its detector, on a thread of the detector's.
     */
    @SuppressWarnings("unchecked")
    public void scan(File picture) throws Exception {
        Detector.Processor<Barcode> processor = null;
        for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            Object detector = fragment == null || !fragment.isResumed() ? null : reach(fragment, Detector.class, 2);
            if (detector != null && processor == null) processor = (Detector.Processor<Barcode>) reach(detector, Detector.Processor.class, 0);
        }
        if (processor == null) throw new IllegalStateException("no scanner open");
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(picture);
        if (image == null) throw new IllegalArgumentException("not a picture: " + picture);
        int w = image.getWidth(), h = image.getHeight();
        SparseArray<Barcode> found = new SparseArray<>();
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))));
        // The whole picture is searched; zxing's search misses some clean codes (about 1 in 20), so a picture of a code alone is also read as one.
        for (DecodeHintType hint : new DecodeHintType[]{DecodeHintType.TRY_HARDER, DecodeHintType.PURE_BARCODE}) {
            try {
                Barcode barcode = new Barcode();
                barcode.rawValue = barcode.displayValue = new QRCodeReader().decode(bitmap, Map.of(hint, true)).getText();
                barcode.format = Barcode.QR_CODE;
                barcode.valueFormat = Barcode.TEXT;
                found.append(0, barcode);
                break;
            } catch (com.google.zxing.ReaderException e) {
                // not read this way; with neither, no QR code is in the picture: the detector finds nothing in the frame
            }
        }
        Detector.Processor<Barcode> to = processor;
        Thread detector = new Thread(() -> to.receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true)), "detector");
        detector.start();
        detector.join();
    }

    /** Answers the open SDK screen (of that class, if named) as it answers when it closes; false when none is open. */
    private boolean answerSdkScreen(String screen, int resultCode, Intent data) {
        if (sdkRequest == null || sdkRequester != top() || sdkRequester.isFinishing()
                || screen != null && !screen.equals(sdkRequest.getComponent().getClassName())) return false;
        Intent request = sdkRequest;
        sdkRequest = null;
        ShadowActivity.IntentForResult next = shadowOf(sdkRequester).peekNextStartedActivityForResult();
        if (next != null && next.intent.filterEquals(request)) shadowOf(sdkRequester).getNextStartedActivityForResult();
        shadowOf(sdkRequester).receiveResult(request, resultCode, data);
        return true;
    }

    public void location(double latitude, double longitude) {
        LocationManager manager = (LocationManager) application().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setLastKnownLocation(provider, location);
            shadowOf(manager).simulateLocation(location);
        }
    }

    /** Hands a push message to the app's messaging service as Firebase would: the JSON's fields become its data. */
    public void push(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        Map<String, String> data = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, String.valueOf(object.get(key)));
        }
        KickcityFirebaseMessagingService service = Robolectric.buildService(KickcityFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("kickcity@gcm.googleapis.com").setData(data).build());
    }

    /** A picture of the screen, each window drawn as the phone's hardware renderer draws it (canvases the views' size). */
    public void shot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = capture(top().getWindow(), root);
        Canvas screen = new Canvas(bitmap);
        for (View view : windows()) {
            if (view != root && view.isShown()) {
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                Dialog dialog = dialogOf(view);
                if (dialog != null) {
                    screen.drawBitmap(capture(dialog.getWindow(), view), at[0], at[1], null);
                } else {
                    screen.save();
                    screen.translate(at[0], at[1]);
                    view.draw(screen);
                    screen.restore();
                }
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap capture(android.view.Window window, View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        android.view.PixelCopy.request(window, bitmap, result -> { }, new android.os.Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        return bitmap;
    }

    private static Dialog dialogOf(View root) {
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() == root) return dialog;
        }
        return null;
    }

    /**
     * Answers the open Facebook or VK log-in screen as that network's user signing in there: the user's token comes from
     * the networks' replacement on this machine, and the screen hands it to the app as the SDK's does (Facebook: the
     * log-in result with an AccessToken for the screen's request; VK: the SDK keeps the token, and the answer is OK).
     */
    public void signIn(String network, String id) throws Exception {
        String screen = network.equals("facebook") ? "com.facebook.FacebookActivity" : "com.vk.sdk.VKServiceActivity";
        Intent request = sdkRequest;
        if (request == null || !request.getComponent().getClassName().equals(screen)) throw new IllegalStateException("no " + network + " log-in screen is open");
        JSONObject signedIn = networkSignIn(network, id);
        Intent answer = new Intent();
        if (network.equals("facebook")) {
            Object loginRequest = request.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            Method permissions = loginRequest.getClass().getDeclaredMethod("getPermissions");
            permissions.setAccessible(true);
            com.facebook.AccessToken token = new com.facebook.AccessToken(signedIn.getString("access_token"),
                    com.facebook.FacebookSdk.getApplicationId(), signedIn.getString("user_id"),
                    (java.util.Collection<String>) permissions.invoke(loginRequest), null, com.facebook.AccessTokenSource.WEB_VIEW,
                    new java.util.Date(System.currentTimeMillis() + signedIn.getLong("expires_in") * 1000), new java.util.Date());
            Method result = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", loginRequest.getClass(), com.facebook.AccessToken.class);
            result.setAccessible(true);
            answer.putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) result.invoke(null, loginRequest, token));
        } else {
            Intent tokenData = new Intent();
            for (Iterator<String> keys = signedIn.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tokenData.putExtra(key, signedIn.getString(key));
            }
            Method keep = com.vk.sdk.VKSdk.class.getDeclaredMethod("processActivityResult", Context.class, int.class, Intent.class, com.vk.sdk.VKCallback.class);
            keep.setAccessible(true);
            keep.invoke(null, application(), Activity.RESULT_OK, tokenData, new com.vk.sdk.VKCallback<com.vk.sdk.VKAccessToken>() {
                @Override
                public void onResult(com.vk.sdk.VKAccessToken token) { }

                @Override
                public void onError(com.vk.sdk.api.VKError error) { }
            });
        }
        if (!answerSdkScreen(screen, Activity.RESULT_OK, answer)) throw new IllegalStateException("no " + network + " log-in screen is open");
    }

    /** The network's log-in, as its screen does it with the user's password: the token it issues, the user's id (VK: the e-mail too). */
    private static JSONObject networkSignIn(String network, String id) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("kickcity.server") + network + "/signin?id=" + java.net.URLEncoder.encode(id, "UTF-8")).openConnection();
        c.setRequestMethod("POST");
        if (c.getResponseCode() != 200) throw new IllegalArgumentException("no " + network + " user " + id);
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    // ---- the phone's side between commands

    /** Lets background work and the main thread settle, starting what the app asked for. */
    public void settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 20_000;
        int quietLooks = 0; // quiet is counted in looks too, so a pause of this thread (GC, a loaded machine) doesn't pass for quiet
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || backgroundBusy();
            shadowOf(Looper.getMainLooper()).idle();
            frame();
            busy |= follow();
            if (busy) {
                quietSince = System.currentTimeMillis();
                quietLooks = 0;
            } else if (++quietLooks >= 20 && System.currentTimeMillis() - quietSince > 400) break;
            sleep(20);
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            lastToast = ShadowToast.getTextOfLatestToast();
        }
    }

    /**
     * One frame of the phone's screen: 16 ms pass on the main thread's clock and the shown windows are drawn, so what
     * moves while drawn (a drawer sliding open, a pager turning) and what the app posts for later go on as on a phone.
     */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        for (View root : windows()) {
            if (!root.isShown() || root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frameBitmap == null || frameBitmap.getWidth() != root.getWidth() || frameBitmap.getHeight() != root.getHeight()) {
                frameBitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            drawingTime(root);
            root.draw(new Canvas(frameBitmap));
        }
    }

    /** Stamps the window's drawing time with the clock, as the phone does before each frame, so view animations move. */
    private static void drawingTime(View root) {
        try {
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attachInfo = info.get(root);
            if (attachInfo == null) return;
            Field time = attachInfo.getClass().getDeclaredField("mDrawingTime");
            time.setAccessible(true);
            time.setLong(attachInfo, android.os.SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the app's background work (RxJava's io and computation threads, e.g. a call to the server) is running. */
    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("RxIoScheduler-") || name.startsWith("RxComputationScheduler-"))
                    && !name.contains("Evictor") && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    private boolean follow() {
        boolean changed = false;
        ShadowApplication app = shadowOf(application());
        for (Intent intent; (intent = app.getNextStartedActivity()) != null; ) {
            changed = true;
            Class<? extends Activity> own = ownClass(intent, Activity.class);
            if (own == null) {
                outside.add(describe(intent));
                if (intent.getComponent() != null && intent.getComponent().getClassName().matches(SDK_SCREENS)) { sdkRequest = intent; sdkRequester = top(); }
                continue;
            }
            Activity requester = requesterOf(intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(own, intent);
            // The screen below leaves the foreground, as on a phone; it resumes when it is on top again.
            if (!stack.isEmpty() && paused.add(stack.get(stack.size() - 1))) stack.get(stack.size() - 1).pause();
            stack.add(controller);
            if (requester != null) requesters.put(controller, requester);
            controller.setup();
        }
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            changed = true;
            Class<? extends Service> own = ownClass(intent, Service.class);
            if (own != null) runService(own, intent);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) continue;
            changed = true;
            stack.remove(i);
            if (!paused.remove(controller)) controller.pause();
            controller.stop().destroy();
            Activity requester = requesters.remove(controller);
            if (requester != null && !requester.isFinishing()) {
                shadowOf(requester).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (i == stack.size() && i > 0) {
                paused.remove(stack.get(i - 1));
                stack.get(i - 1).resume();
            }
        }
        return changed;
    }

    /**
     * The activity that started this own activity for a result, its request taken off the list. Robolectric keeps one
     * list for all activities (plain starts too, with request code -1), so the starter is the current screen.
     */
    private Activity requesterOf(Intent intent) {
        if (stack.isEmpty()) return null;
        ShadowActivity shadow = shadowOf(top());
        ShadowActivity.IntentForResult request = shadow.peekNextStartedActivityForResult();
        if (request != null && request.intent.filterEquals(intent)) {
            shadow.getNextStartedActivityForResult();
            return request.requestCode >= 0 ? top() : null;
        }
        return null;
    }

    private void runService(Class<? extends Service> type, Intent intent) {
        Service service = Robolectric.buildService(type, intent).create().get();
        try {
            Method handle = findMethod(type, "onHandleIntent");
            if (handle != null) {
                handle.setAccessible(true);
                // An IntentService handles its intents on its own worker thread, not the main one, as on a phone.
                Exception[] failure = new Exception[1];
                Thread worker = new Thread(() -> {
                    try {
                        handle.invoke(service, intent);
                    } catch (Exception e) {
                        failure[0] = e;
                    }
                }, "IntentService[" + type.getSimpleName() + "]");
                worker.start();
                // The main thread goes on meanwhile, as on a phone (the work may wait on it, e.g. Firebase's calls to Play services).
                while (worker.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    worker.join(10);
                }
                if (failure[0] != null) throw failure[0];
            } else {
                service.onStartCommand(intent, 0, 1);
            }
        } catch (Exception e) {
            System.out.println("service " + type.getSimpleName() + " failed: " + e);
        }
    }

    // ---- the screen

    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        for (View root : windows()) {
            if (!root.isShown()) continue;
            if (top == null || root != top.getWindow().getDecorView()) out.append("-- window ").append(windowName(root)).append('\n');
            print(root, 1, out);
        }
        if (lastToast != null) out.append("toast: ").append(lastToast).append('\n');
        lastToast = null;
        for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            out.append("notification: ").append(notificationText(posted.getNotification())).append('\n');
        }
        for (String intent : outside) out.append("sent outside: ").append(intent).append('\n');
        outside.clear();
        return out.toString();
    }

    private void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getParent() instanceof android.support.v4.view.ViewPager) { // a page scrolled out of the pager doesn't show
            View pager = (View) view.getParent();
            if (view.getRight() <= pager.getScrollX() || view.getLeft() >= pager.getScrollX() + pager.getWidth()) return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : null;
        boolean plainGroup = view instanceof ViewGroup && id == null;
        if (!plainGroup || text != null) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(id == null ? "-" : id).append(" (").append(view.getClass().getSimpleName()).append(')');
            if (text != null && !text.isEmpty()) line.append(" \"").append(text).append('"');
            if (text == null && view.getContentDescription() != null) line.append(" desc \"").append(view.getContentDescription()).append('"');
            if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
                line.append(" hint \"").append(((EditText) view).getHint()).append('"');
            }
            if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
            if (!view.isEnabled()) line.append(" [disabled]");
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), plainGroup ? depth : depth + 1, out);
        }
    }

    /** The shown view whose id name, text, hint or (for a view without text) description is the target; top-most windows first. */
    public View find(String target, boolean fieldsOnly) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+) #(\\d+)").matcher(target);
        if (nth.matches()) return nth(nth.group(1), Integer.parseInt(nth.group(2)), fieldsOnly);
        List<View> roots = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int r = roots.size() - 1; r >= 0; r--) {
                View found = find(roots.get(r), target, pass, fieldsOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View find(View view, String target, int pass, boolean fieldsOnly) {
        if (!view.isShown()) return null;
        boolean fits = !fieldsOnly || view instanceof EditText;
        if (fits && pass == 0 && target.equals(idName(view))) return view;
        if (fits && pass == 1 && !(view instanceof TextView) && view.getContentDescription() != null
                && view.getContentDescription().toString().equalsIgnoreCase(target)) return view;
        if (fits && pass > 0 && view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (pass == 1 && shown.equalsIgnoreCase(target)) return view;
            if (pass == 2 && (shown.toLowerCase().contains(target.toLowerCase())
                    || text.getHint() != null && text.getHint().toString().equalsIgnoreCase(target))) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, pass, fieldsOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** "target #n": the n-th shown view that matches the target, in screen order (e.g. the second row's button of a list). */
    private View nth(String target, int n, boolean fieldsOnly) {
        List<View> roots = windows();
        for (int pass = 0; pass < 3; pass++) {
            List<View> found = new ArrayList<>();
            for (View root : roots) collect(root, target, pass, fieldsOnly, found);
            if (!found.isEmpty()) return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
        }
        return null;
    }

    private void collect(View view, String target, int pass, boolean fieldsOnly, List<View> found) {
        if (!view.isShown()) return;
        if (find(view, target, pass, fieldsOnly) == view) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), target, pass, fieldsOnly, found);
        }
    }

    /** Taps a posted system notification whose title or text holds the target, as the phone's notification shade would. */
    private boolean tapNotification(String target) {
        NotificationManager manager = notificationManager();
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (!notificationText(notification).toLowerCase().contains(target.toLowerCase())) continue;
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted.getTag(), posted.getId());
            try {
                if (notification.contentIntent != null) notification.contentIntent.send();
            } catch (android.app.PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        return false;
    }

    private static String notificationText(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) application().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private boolean clickMenu(String target) {
        Activity top = top();
        if (top == null) return false;
        int id = top.getResources().getIdentifier(target, "id", top.getPackageName());
        android.view.Menu menu = shadowOf(top).getOptionsMenu();
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.getItemId() == id || target.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                    return top.onOptionsItemSelected(item) || shadowOf(top).clickMenuItem(item.getItemId());
                }
            }
        }
        return id != 0 && shadowOf(top).clickMenuItem(id);
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    /** The windows that show: the top activity's, dialogs, bottom sheets and pop-ups (the activities below are covered). */
    private List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            for (int i = 0; i < stack.size() - 1; i++) roots.remove(stack.get(i).get().getWindow().getDecorView());
            for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.getWindow() != null && owner(dialog) != top()) roots.remove(dialog.getWindow().getDecorView());
            }
            return roots;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity a dialog or bottom sheet belongs to. */
    private static android.content.Context owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private String windowName(View root) {
        Dialog dialog = dialogOf(root);
        return dialog != null ? dialog.getClass().getSimpleName() : root.getClass().getSimpleName();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private <T> Class<? extends T> ownClass(Intent intent, Class<T> base) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = application().getPackageManager().resolveService(intent, 0);
            if (info == null || !base.equals(Service.class)) return null;
            component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
        if (!component.getPackageName().equals(application().getPackageName())) return null;
        // An SDK's screen is not loaded at all: card.io's CardIOActivity doesn't even pass this JVM's verifier.
        if (component.getClassName().matches(SDK_SCREENS)) return null;
        try {
            Class<?> type = Class.forName(component.getClassName());
            return base.isAssignableFrom(type) && !type.getName().matches(SDK_SCREENS) ? (Class<? extends T>) type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) text.append(' ').append(intent.getData());
        if (intent.getComponent() != null) text.append(' ').append(intent.getComponent().getClassName());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                // An intent inside (a chooser's) is described in full, with its own extras.
                text.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return text.toString();
    }

    /** The first object of that type in the object's fields, or (depth levels down) in those of the Play services vision objects it holds. */
    private static Object reach(Object from, Class<?> type, int depth) throws IllegalAccessException {
        for (Class<?> c = from.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
                field.setAccessible(true);
                Object value = field.get(from);
                if (type.isInstance(value)) return value;
                Object found = depth > 0 && value != null && value.getClass().getName().startsWith("com.google.android.gms.vision.")
                        ? reach(value, type, depth - 1) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 1) return method;
            }
        }
        return null;
    }

    private static String[] permissions() {
        try {
            return application().getPackageManager()
                    .getPackageInfo(application().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }

    /**
     * Creates the content providers the manifest declares (Firebase's start, the camera's FileProvider), as a phone does when
     * the app's process starts. The FileProvider keeps its folders in a static cache, which a new process starts without and
     * which here would hold an earlier launch's folders.
     */
    private static void createProviders() {
        try {
            Field folders = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
            android.content.pm.ProviderInfo[] providers = application().getPackageManager()
                    .getPackageInfo(application().getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A phone has no Java modules: libraries reach into the platform's classes by reflection (Paper's Kryo serializers
     * read java.util's private fields, Robolectric's image load from a local file java.io's). On this JVM the packages
     * are opened to them, as --add-opens would.
     */
    private static void openToLibraries(String pkg) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Field lookupField = java.lang.invoke.MethodHandles.Lookup.class.getDeclaredField("IMPL_LOOKUP");
            Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, lookupField);
            long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, lookupField);
            java.lang.invoke.MethodHandles.Lookup lookup = (java.lang.invoke.MethodHandles.Lookup)
                    unsafeClass.getMethod("getObject", Object.class, long.class).invoke(unsafe, base, offset);
            lookup.findVirtual(Module.class, "implAddOpens", java.lang.invoke.MethodType.methodType(void.class, String.class))
                    .invoke(Object.class.getModule(), pkg);
        } catch (Throwable e) {
            throw new IllegalStateException("can't open " + pkg, e);
        }
    }

    /** The phone's language: the setting kickcity.language (e.g. ru) sets it before the launch, as the phone's settings would. */
    private static void language() {
        String language = System.getProperty("kickcity.language");
        if (language == null || language.isEmpty()) return;
        RuntimeEnvironment.setQualifiers("+" + language);
        java.util.Locale.setDefault(new java.util.Locale(language));
    }

    /** The social networks' API hosts that their SDKs call, and the part of the networks' replacement that answers for each. */
    private static final Map<String, String> NETWORK_HOSTS = Map.of("graph.facebook.com", "facebook", "api.vk.com", "vk");
    private static boolean networksRouted;

    /**
     * The networks' SDKs start as in a new process, as each launch is one: they keep the Application they first started
     * with and the signed-in user in static fields, which a new process starts without. Their https connections to the
     * networks' API hosts reach the networks' replacement on this machine (under the kickcity.server address); any other
     * https connection goes on as before.
     */
    private static void networks() {
        try {
            Field context = com.vk.sdk.VKUIHelper.class.getDeclaredField("sApplicationContext");
            context.setAccessible(true);
            context.set(null, application());
            Field vkToken = com.vk.sdk.VKAccessToken.class.getDeclaredField("sCurrentToken");
            vkToken.setAccessible(true);
            vkToken.set(null, null);
            com.facebook.AccessToken.setCurrentAccessToken(null);
            if (networksRouted) return;
            networksRouted = true;
            try {
                java.net.URL https = new java.net.URL("https://localhost/"); // keeps the JDK's own https handler
                java.net.URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new java.net.URLStreamHandler() {
                    @Override
                    protected java.net.URLConnection openConnection(java.net.URL url) throws java.io.IOException {
                        String network = NETWORK_HOSTS.get(url.getHost());
                        return network == null ? new java.net.URL(https, url.toString()).openConnection() : new PhoneConnection((java.net.HttpURLConnection)
                                new java.net.URL(System.getProperty("kickcity.server") + network + url.getFile()).openConnection());
                    }
                });
            } catch (Error alreadySet) {
                // One factory a JVM: the host in another Robolectric sandbox (another graphics mode) set it, routing the same way.
            }
        } catch (ReflectiveOperationException | java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone's connection to a network's API host, over the JDK's: Android's HttpURLConnection applies a streaming
     * mode to a request body only, where the JDK's then insists on one (the Facebook SDK sets chunked streaming on its
     * GETs too). The members the SDKs call.
     */
    private static final class PhoneConnection extends java.net.HttpURLConnection {
        private final java.net.HttpURLConnection c;
        private int chunk = -1;

        PhoneConnection(java.net.HttpURLConnection c) {
            super(c.getURL());
            this.c = c;
        }

        @Override public void setChunkedStreamingMode(int length) { chunk = length; }
        @Override public OutputStream getOutputStream() throws java.io.IOException {
            if (chunk != -1) c.setChunkedStreamingMode(chunk);
            return c.getOutputStream();
        }
        @Override public void connect() throws java.io.IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public InputStream getInputStream() throws java.io.IOException { return c.getInputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws java.io.IOException { return c.getResponseCode(); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public Map<String, List<String>> getHeaderFields() { return c.getHeaderFields(); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public java.net.URL getURL() { return c.getURL(); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
        @Override public void setDoOutput(boolean on) { c.setDoOutput(on); }
        @Override public void setDoInput(boolean on) { c.setDoInput(on); }
        @Override public void setUseCaches(boolean on) { c.setUseCaches(on); }
        @Override public void setConnectTimeout(int millis) { c.setConnectTimeout(millis); }
        @Override public void setReadTimeout(int millis) { c.setReadTimeout(millis); }
        @Override public void setInstanceFollowRedirects(boolean on) { c.setInstanceFollowRedirects(on); }
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
