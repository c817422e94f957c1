package unnamed;

/**
 * Stands in for the toolkit object whose state flow CoroutineTask kind 0 collects after a frame;
 * null when it has none.
 */
public interface FlowOwner {
    StateFlowBox stateFlow();
}
