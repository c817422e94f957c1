package unnamed;

import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Stands in for kotlinx.coroutines' flow symbols as Kotlin code compares with them: NO_VALUE is
 * kotlinx's own marker (internal to Kotlin source, so read here from Java).
 */
public final class FlowSymbols {
    public static final Object NO_VALUE = SharedFlowKt.NO_VALUE;

    private FlowSymbols() {
    }
}
