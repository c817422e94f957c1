package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for Compose's LazyLayoutSemanticsModifierNode as LazyListFunction reads it: the item
 * provider (a Function0 giving an ItemKeyProvider) and the scope its scroll runs in.
 */
public final class ListScrollNode {
    public final Function0 itemProvider;
    private final CoroutineScope scope;

    public ListScrollNode(Function0 itemProvider, CoroutineScope scope) {
        this.itemProvider = itemProvider;
        this.scope = scope;
    }

    public CoroutineScope scope() {
        return scope;
    }
}
