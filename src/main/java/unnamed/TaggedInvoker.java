/*
 * Zero-argument function that calls trigger on its ViewTagOwner and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedInvoker implements Function0 {

    public final byte tag;

    public final ViewTagOwner target;

    public TaggedInvoker(ViewTagOwner target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        ViewTagOwner target = this.target;
        // Tag 0 and every other tag value reach the same single trigger call.
        switch ((int) tag) {
            case 0:
                target.trigger();
                return unit;
            default:
                target.trigger();
                return unit;
        }
    }
}
