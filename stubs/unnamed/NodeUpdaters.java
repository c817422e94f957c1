package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's ComposeUiNode.Companion: the layout node constructor and its setters, which
 * the callers hand to Updaters.set. Of the setters only setModifier records anything: the stand-in
 * measures nothing, so policy, locals and key hash are not needed by the tree's readers.
 */
public final class NodeUpdaters {
    public static final Function0 constructor = () -> new UiNode(UiNode.LAYOUT);
    public static final Function2 setMeasurePolicy = (node, policy) -> Unit.INSTANCE;
    public static final Function2 setLocals = (node, locals) -> Unit.INSTANCE;
    public static final Function2 setKeyHash = (node, hash) -> Unit.INSTANCE;
    public static final Function2 applyKeyHash = (node, hash) -> Unit.INSTANCE;
    public static final Function2 setModifier = (node, modifier) -> {
        ((UiNode) node).modifier = (Modifier) modifier;
        return Unit.INSTANCE;
    };

    NodeUpdaters() {
    }
}
