package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for the State that Compose's collectAsState returns: reads the StateFlow's value, and
 * collects the flow on the Composition's scope so that a new value runs the content again.
 */
final class FlowState implements ReadableState {
    private final StateFlow flow;

    FlowState(StateFlow flow, Composition composition) {
        this.flow = flow;
        FlowCollector onValue = (value, continuation) -> {
            // Fires for each collected value, even the one StateFlow replays on collect, unlike
            // Compose's change-only recomposition.
            Composition.stateChanged();
            return Unit.INSTANCE;
        };
        BuildersKt.launch(composition.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> flow.collect(onValue, continuation));
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }
}
