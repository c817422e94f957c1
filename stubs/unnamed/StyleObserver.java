package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's observeReads(node, block): runs the block, observing the state it reads
 * so the node hears of changes. The stand-in has no snapshot observer: it only runs the block.
 */
public final class StyleObserver {
    private StyleObserver() {
    }

    public static void observe(ModifierNode node, Function0 block) {
        block.invoke();
    }
}
