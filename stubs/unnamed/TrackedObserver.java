package unnamed;

/**
 * Stands in for an observer ContinuationDispatcher 19 registers with a Tracker for as long as it is
 * composed.
 */
public class TrackedObserver {
}
