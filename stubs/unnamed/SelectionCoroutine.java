package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's selection gesture loops (kind 1 long-press drag, 2 the selection
 * handles): the stand-in toolkit has no pointer input, so each loop ends at once.
 */
public final class SelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectionController controller;
    public final DragSelectionListener listener;
    public final byte kind;

    public SelectionCoroutine(SelectionController controller, DragSelectionListener listener, Continuation continuation, byte kind) {
        super(2, continuation);
        this.controller = controller;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectionCoroutine(controller, listener, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectionCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
