package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Stands in for the back callback PlatformHelpersKt registers: an OnBackInvokedCallback.
 */
public interface BackInvokedHandler extends OnBackInvokedCallback {
}
