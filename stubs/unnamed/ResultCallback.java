package unnamed;

import android.content.Intent;

/** Stands in for androidx.activity.result.ActivityResultCallback of StartActivityForResult. */
public interface ResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
