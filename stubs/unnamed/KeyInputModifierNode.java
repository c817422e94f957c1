package unnamed;

import android.view.KeyEvent;

/**
 * Stands in for Compose's KeyInputModifierNode: a modifier node offered key events (preview first).
 * The stand-in dispatches no key events.
 */
public interface KeyInputModifierNode {
    boolean onKeyEvent(KeyEvent keyEvent);

    boolean onPreviewKeyEvent(KeyEvent keyEvent);
}
