/*
 * Asks the platform autofill service to show suggestions for one layout node. It takes four boxed
 * numbers as left, top, right and bottom and writes them into the controller's shared bounds
 * rectangle. It then passes the controller's view, the node's id and that rectangle to
 * AutofillManager.requestAutofill.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillRequester extends Lambda implements QuadFunction {
    public final AutofillController controller;
    public final LayoutNode2 node;

    public AutofillRequester(AutofillController controller, LayoutNode2 node) {
        // Arity 4 matches the four boxed coordinates that invoke unboxes.
        super(4);
        this.controller = controller;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int left = ((Number) obj).intValue();
        int top = ((Number) obj2).intValue();
        int right = ((Number) obj3).intValue();
        int bottom = ((Number) obj4).intValue();
        AutofillController controller = this.controller;
        // The controller keeps a single Rect that each call overwrites, so it only holds the
        // bounds of the latest request.
        controller.bounds.set(left, top, right, bottom);
        ConnectionHolder connectionHolder = controller.managerHolder;
        ComposeView view = controller.view;
        int id = this.node.id;
        Rect rect = controller.bounds;
        ((AutofillManager) connectionHolder.manager).requestAutofill(view, id, rect);
        return Unit.INSTANCE;
    }
}
