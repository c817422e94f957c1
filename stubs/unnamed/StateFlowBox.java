package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for the state flow CoroutineTask kind 0 collects: a kotlinx StateFlow, collected by the
 * real collect.
 */
public final class StateFlowBox {
    public final StateFlow<Object> flow;

    public StateFlowBox(StateFlow<Object> flow) {
        this.flow = flow;
    }

    public static Object collect(StateFlowBox box, FlowCollector<Object> collector, Continuation continuation) {
        return box.flow.collect(collector, continuation);
    }
}
