/*
 * Static wrappers passing each call unchanged to Notification.Builder, View and content capture
 * methods from API 29.
 */
package unnamed;

import android.app.Notification;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Stands in for androidx.core's per-API helper classes (the Api29Impl kind) that call platform
 * methods newer than the minimum API. Add other helpers' members here.
 */
public final class AccessibilityCompat {
    private AccessibilityCompat() {
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    /** The view's content capture session (API 29), or null when there is none. */
    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }

    /** A virtual child's autofill id in the content capture session (API 29). */
    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parent, long virtualId) {
        return session.newAutofillId(parent, virtualId);
    }
}
