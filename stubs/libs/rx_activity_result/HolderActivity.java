// Stand-in for RxActivityResult (VictorAlbertos): the invisible activity that starts the intent for a result and hands the result on.
package rx_activity_result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HolderActivity extends Activity {
    static final String INTENT = "rx_activity_result.intent";

    interface OnResult {
        void onResult(int resultCode, Intent data);
    }

    /** The request now open; a new one takes its place. */
    static OnResult onResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult((Intent) getIntent().getParcelableExtra(INTENT), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnResult request = onResult;
        onResult = null;
        if (request != null) request.onResult(resultCode, data);
        finish();
    }
}
