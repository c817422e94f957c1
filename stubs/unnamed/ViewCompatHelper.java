package unnamed;

import android.view.View;

/**
 * Stands in for androidx.core's ViewCompat shim that marks a view important for content capture
 * (API 30), as the compose view does before it asks for a capture session.
 */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static void enableContentCapture(View view) {
        // The API 30 method is called with no version check, while ViewCompat does nothing below
        // API 30.
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
