package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the composable lambdas that wrap one slot of TwoSlotLayoutFunction (kind 0 the
 * leading slot, 1 the trailing slot) in its aligned box; the stand-in composes the slot's content
 * in place.
 */
public final class SlotContent implements Function2 {
    public final ComposableLambda content;
    public final byte kind;

    public SlotContent(ComposableLambda content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(((Number) changed).intValue() & 1, (((Number) changed).intValue() & 3) != 2)) {
            content.invoke(composer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
