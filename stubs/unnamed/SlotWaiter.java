package unnamed;

/**
 * Stands in for a waiter queued in RequestSlots (ContinuationDispatcher 4 takes it off the queue).
 */
public final class SlotWaiter {
}
