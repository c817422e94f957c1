// Stands in for the cancel action animate() gives its AnimationScope (kind 2: stop the animation
// state). The stand-in state keeps no running flag, so there is nothing to clear.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAction implements Function0 {
    public final RunState state;
    public final byte kind;

    public CancelAction(RunState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
