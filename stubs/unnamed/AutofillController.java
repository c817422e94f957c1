package unnamed;

import android.graphics.Rect;

/**
 * Stands in for Compose's AndroidAutofillManager as AutofillRequester reads it: the host view, the
 * holder of the platform AutofillManager and the rect it reuses for a node's bounds.
 */
public final class AutofillController {
    public final Rect bounds = new Rect();
    public final ConnectionHolder managerHolder;
    public final ComposeView view;

    public AutofillController(ComposeView view, ConnectionHolder managerHolder) {
        this.view = view;
        this.managerHolder = managerHolder;
    }
}
