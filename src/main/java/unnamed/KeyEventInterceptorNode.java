package unnamed;

import android.view.KeyEvent;

/**
 * Each handler reports an event as unhandled when its listener is null; a set listener must return
 * a Boolean.
 */
public final class KeyEventInterceptorNode extends Event implements KeyEventHandler {
    public ProgressListener onKeyEvent;
    public ProgressListener onPreviewKeyEvent;

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        ProgressListener progressListener = this.onKeyEvent;
        if (progressListener != null) {
            return ((Boolean) progressListener.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onPreviewKeyEvent(KeyEvent keyEvent) {
        ProgressListener progressListener = this.onPreviewKeyEvent;
        if (progressListener != null) {
            return ((Boolean) progressListener.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
