package unnamed;

import android.window.OnBackInvokedDispatcher;

/**
 * Stands in for the View whose back dispatcher PlatformHelpersKt registers with
 * (View.findOnBackInvokedDispatcher()).
 */
public interface BackDispatcherHost {
    OnBackInvokedDispatcher findOnBackInvokedDispatcher();
}
