/*
 * Wraps a no-argument callback that forwards to one of two ActionTarget methods, chosen by the
 * action byte fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Lambda;

public final class ActionRunnable extends Lambda implements Function0
{
    public final ActionTarget target;
    /**
     * Selects the method to call: 1 means secondaryAction, while 0 and every other value mean
     * primaryAction.
     */
    public final byte action;

    public ActionRunnable(ActionTarget target, byte action)
    {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke()
    {
        // Each branch calls exactly one target method and returns Unit. An unknown action value
        // such as 5 falls to default and behaves like 0.
        switch (action) {
            case 0: {
                target.primaryAction();
                return Unit.INSTANCE;
            }
            case 1: {
                target.secondaryAction();
                return Unit.INSTANCE;
            }
            default: {
                target.primaryAction();
                return Unit.INSTANCE;
            }
        }
    }
}
