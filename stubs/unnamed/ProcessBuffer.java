package unnamed;

/**
 * Stands in for a local a suspended process keeps in ProcessContinuation; no member is called.
 */
public final class ProcessBuffer {
}
