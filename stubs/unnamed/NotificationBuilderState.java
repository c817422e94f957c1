package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Stands in for the state of androidx.core's NotificationCompat.Builder that NotificationHelper
 * fills before it builds the platform notification itself.
 */
public final class NotificationBuilderState {
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public int priority;
    public boolean allowSystemActions;
    public Bundle extras;
    /** The big-text style. */
    public BigTextStyle style;

    public void setStyle(BigTextStyle style) {
        this.style = style;
    }
}
