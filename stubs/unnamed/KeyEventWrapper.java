package unnamed;

import android.view.KeyEvent;

/**
 * Stands in for Compose's KeyEvent value class, boxed: the platform key event it wraps.
 */
public final class KeyEventWrapper {
    public final KeyEvent event;

    public KeyEventWrapper(KeyEvent event) {
        this.event = event;
    }
}
