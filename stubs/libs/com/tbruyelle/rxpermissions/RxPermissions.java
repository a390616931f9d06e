// Stand-in for RxPermissions (tbruyelle, RxJava 1): asks for runtime permissions through ShadowActivity and emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private static RxPermissions instance;

    private final Context context;
    /** The answer awaited for each permission asked and not yet answered. */
    private final Map<String, AsyncSubject<Boolean>> pending = new HashMap<>();

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** One instance for the application. */
    public static synchronized RxPermissions getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new RxPermissions(application);
        }
        return instance;
    }

    /** On subscription asks for the permissions not yet granted, then emits true once all are granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions, all() over nothing emits true here, while RxPermissions throws
        // IllegalArgumentException for an empty request.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                List<Observable<Boolean>> answers = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                synchronized (pending) {
                    for (String permission : permissions) {
                        if (isGranted(permission)) {
                            answers.add(Observable.just(true));
                            continue;
                        }
                        AsyncSubject<Boolean> answer = pending.get(permission);
                        if (answer == null) {
                            answer = AsyncSubject.create();
                            pending.put(permission, answer);
                            toAsk.add(permission);
                        }
                        answers.add(answer);
                    }
                }
                if (!toAsk.isEmpty()) {
                    context.startActivity(new Intent(context, ShadowActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(ShadowActivity.PERMISSIONS, toAsk.toArray(new String[0])));
                }
                return Observable.concat(Observable.from(answers)).all(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean granted) {
                        return granted;
                    }
                });
            }
        });
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Boolean> answer;
            synchronized (pending) {
                answer = pending.remove(permissions[i]);
            }
            if (answer != null) {
                answer.onNext(i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                answer.onCompleted();
            }
        }
    }
}
