package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stands in for androidx.activity.result.ActivityResultLauncher of StartActivityForResult: starts
 * the activity for a result under the request code BaseActivity.registerForResult gave it.
 */
public final class ResultLauncher {
    static final int FIRST_REQUEST_CODE = 0x1000;

    private final Activity activity;
    private final int requestCode;

    ResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }
}
