package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for the callback CoreTextFieldSemanticsModifier gives the selection manager, bound to
 * its node (kind 4 from createState, 0 from applyState); the stand-in node has nothing to refresh.
 */
public final class TextFieldNodeUpdater implements Function0 {
    public final TextFieldNode node;
    public final byte kind;

    public TextFieldNodeUpdater(TextFieldNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
