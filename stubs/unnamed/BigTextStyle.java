package unnamed;

/**
 * Stands in for androidx.core's NotificationCompat.BigTextStyle as NotificationHelper uses it (the
 * merged ComponentAdapter's kind 24): it only holds the big text, in state, which the library keeps
 * private; NotificationHelper applies it to the platform builder itself.
 */
public final class BigTextStyle {
    public CharSequence state;
}
