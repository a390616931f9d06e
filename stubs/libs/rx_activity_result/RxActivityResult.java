// Stand-in for RxActivityResult (VictorAlbertos): starts an intent for a result through HolderActivity and emits that result.
package rx_activity_result;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

public final class RxActivityResult {
    /** The activity created last and not yet destroyed, HolderActivity aside: a recreated caller is found here. */
    private static Activity liveActivity;

    private RxActivityResult() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!(activity instanceof HolderActivity)) liveActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (liveActivity == activity) liveActivity = null;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity, activity);
    }

    public static <T extends Fragment> Builder<T> on(T fragment) {
        return new Builder<>(fragment, fragment.getActivity());
    }

    public static final class Builder<T> {
        private final T ui;
        private final Activity activity;

        private Builder(T ui, Activity activity) {
            this.ui = ui;
            this.activity = activity;
        }

        /** On subscription starts the intent, then emits its one result and completes. */
        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.create(new Action1<Emitter<Result<T>>>() {
                @Override
                public void call(final Emitter<Result<T>> emitter) {
                    HolderActivity.onResult = new HolderActivity.OnResult() {
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            emitter.onNext(new Result<>(targetUI(), resultCode, data));
                            emitter.onCompleted();
                        }
                    };
                    activity.startActivity(new Intent(activity, HolderActivity.class).putExtra(HolderActivity.INTENT, intent));
                }
            }, Emitter.BackpressureMode.BUFFER);
        }

        /** The caller, or its recreated instance when the caller activity was destroyed meanwhile. */
        @SuppressWarnings("unchecked")
        private T targetUI() {
            Activity live = liveActivity;
            // A Fragment caller is always handed back as the same instance, even after its
            // activity was recreated, unlike RxActivityResult, whose targetUI() also gives the
            // recreated fragment.
            if (ui instanceof Activity && ((Activity) ui).isDestroyed() && live != null && live.getClass() == ui.getClass()) {
                return (T) live;
            }
            return ui;
        }
    }
}
