/*
 * Picks one of two behaviors by the mode byte. Mode 0 wraps a snapshot id set in a RequestEntry
 * with a new id and next as listener. Any other mode divides a long by 1,000,000, truncating, and
 * passes the result to next, so 2,500,000 becomes 2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModeSelectingFunction
        implements Function1 {
    public final byte mode;
    public final Function1 next;

    public ModeSelectingFunction(Function1 next, byte mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0: {
                SnapshotIdSet request = (SnapshotIdSet) o;

                long l;
                // The lock stops two threads on this path from taking the same id.
                synchronized (IdGenerator.lock) {
                    l = IdGenerator.nextId++;
                }

                Function1 listener = this.next;
                return new RequestEntry(l, request, listener);
            }
            default: {
                long value = ((Number) o).longValue();
                return this.next.invoke(value / 1_000_000L);
            }
        }
    }
}
