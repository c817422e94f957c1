/*
 * A two-argument composable callback that renders its stored content through one of two renderers,
 * chosen by a byte fixed at construction. Kind 0 goes to PrimaryContent with flags built from 439;
 * any other kind goes to SecondaryContent with flags built from 7.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ByteKeyedHandler implements Function2 {
    public final byte kind;
    public final ComposableLambda content;

    /**
     * The int argument is ignored; only the content and the kind byte are kept.
     */
    public ByteKeyedHandler(ComposableLambda composableLambda, int i, byte b) {
        this.kind = b;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableLambda content = this.content;
        // The second argument is never read, and the first must be a Composer or the cast throws
        // ClassCastException.
        Composer composer = (Composer) o;
        switch (kind) {
            case 0:
                PrimaryContent.render(content, composer, ChangeFlags.update(439));
                return unit;
            default:
                SecondaryContent.render(content, composer, ChangeFlags.update(7));
                return unit;
        }
    }
}
