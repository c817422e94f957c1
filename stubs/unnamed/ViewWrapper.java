package unnamed;

import android.view.View;

/**
 * Stands in for Compose's API-30 soft-keyboard helper around a View (its WindowInsetsController side).
 */
public final class ViewWrapper {
    public View view;
    public final byte kind;

    public ViewWrapper(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }
}
