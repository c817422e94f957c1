package unnamed;

/**
 * Stands in for Compose's HitTestResult, the list of nodes a pointer hit that FrameHandler (the
 * hit-test source) fills; nothing dispatches input here.
 */
public final class Connection {
}
