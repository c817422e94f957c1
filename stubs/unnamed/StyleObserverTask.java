package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for the two blocks StyledTextNode observes (kind 0 from onAttach, 1 from onRemeasure):
 * each reads the node's resolved typeface, so a font that finishes loading re-measures the node.
 */
public final class StyleObserverTask implements Function0 {
    public final StyledTextNode node;
    public final byte kind;

    public StyleObserverTask(StyledTextNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind is never read; both kinds do the same read.
        Object typeface = node.textLayout;
        return Unit.INSTANCE;
    }
}
