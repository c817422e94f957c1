/*
 * Lets a modifier node react to key events through two optional callbacks, one for the preview
 * pass and one for the main pass. Each callback receives the event in a new KeyEventWrapper and
 * its Boolean result is returned; with no callback set, the event is reported as not handled.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.KeyEvent;

public final class KeyEventInterceptorNode extends ModifierNode implements KeyInputModifierNode {
    public Function1 onKeyEvent;
    public Function1 onPreviewKeyEvent;

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        Function1 progressListener = this.onKeyEvent;
        if (progressListener != null) {
            return ((Boolean) progressListener.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onPreviewKeyEvent(KeyEvent keyEvent) {
        Function1 progressListener = this.onPreviewKeyEvent;
        if (progressListener != null) {
            return ((Boolean) progressListener.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
