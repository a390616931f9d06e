package com.elsalin.kickcity.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * A plain stand-in for the one part of Google Play services that Firebase's instance id (firebase-iid 20.0.1) asks of
 * the phone: the package com.google.android.gms, holding the permission to send cloud messages, whose
 * com.google.android.c2dm.intent.REGISTER service answers iid's requests: a token request with a token it makes for
 * that app instance, a delete request by forgetting the instance's token.
 */
public final class PlayServices {
    private static final String PACKAGE = "com.google.android.gms";

    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Puts Play services on the phone: its package (as new as the app's client libraries) and its REGISTER service. */
    public static void install(Application app) {
        PackageInfo gms = new PackageInfo();
        gms.packageName = PACKAGE;
        gms.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), new PlayServices()::answer));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(PACKAGE),
                new ComponentName(PACKAGE, PlayServices.class.getName()), service.getBinder());
    }

    /**
     * Answers one request as iid's messenger client sends it (its "data" bundle, the request id in arg1): the token of
     * the app instance named by "appid", made on its first request, or, with "delete" set, forgets that token.
     */
    private boolean answer(Message request) {
        Bundle asked = request.getData().getBundle("data");
        String instance = asked.getString("appid");
        Bundle answer = new Bundle();
        if (asked.containsKey("delete")) {
            tokens.remove(instance);
            answer.putString("unregistered", request.getData().getString("pkg"));
        } else {
            answer.putString("registration_id", tokens.computeIfAbsent(instance, this::newToken));
        }
        Message reply = Message.obtain();
        reply.arg1 = request.arg1;
        reply.getData().putBundle("data", answer);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** A new token for the app instance: its id and random bytes. */
    private String newToken(String instance) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = instance + ":" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        Log.i("PlayServices", "issued token " + token);
        return token;
    }
}
