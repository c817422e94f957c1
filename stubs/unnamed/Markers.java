// Stands in for kotlinx.coroutines' private StateFlow slot symbol NONE (StateFlowKt): the mark of a slot
// that is taken (SingleRunGuard.tryStart).
package unnamed;

public final class Markers {
    public static final Object ACQUIRED = new Object();

    private Markers() {
    }
}
