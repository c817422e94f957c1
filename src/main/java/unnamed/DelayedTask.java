package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Symbol;

/**
 * Tasks order by nanos; index is the slot inside a DelayedHeap and stays -1 while outside one.
 */
public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {

    private volatile Object _heap;

    public long nanos;
    public int index;

    public DelayedTask(long nanos) {
        this.nanos = nanos;
        this.index = -1;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object object = this._heap;
            // The removed marker is final: later schedule calls return 2 and setHeap fails.
            Symbol removed = SharedUtils.removedTaskState;
            if (object == removed) {
                return;
            }
            DelayedHeap heap = object instanceof DelayedHeap ? (DelayedHeap) object : null;
            if (heap != null) {
                // Locks are taken task first, heap second, the same order as schedule, so the two
                // cannot deadlock each other.
                synchronized (heap) {
                    Object current = this._heap;
                    if ((current instanceof HeapNode ? (HeapNode) current : null) != null) {
                        heap.removeAt(this.index);
                    }
                }
            }
            this._heap = removed;
        }
    }

    // Returns 0 when added to the heap, 1 when the state is closed, 2 when this task was removed.
    public final int schedule(long when, DelayedHeap heap, AtomicState state) {
        synchronized (this) {
            Object current = _heap;
            Symbol removed = SharedUtils.removedTaskState;
            if (current == removed) {
                return 2;
            }
            synchronized (heap) {
                DelayedTask[] tasks = heap.tasks;
                DelayedTask first = tasks != null ? tasks[0] : null;
                int mode = AtomicState.mode;
                boolean closed = UnsafeAccess.UNSAFE.getIntVolatile(state, AtomicState.closedOffset) == 1;

                if (closed) {
                    return 1;
                }
                if (first == null) {
                    heap.timeNow = when;
                } else {
                    long firstNanos = first.nanos;
                    // when is pulled back to the earliest queued time, and timeNow only moves
                    // forward: timeNow 100, first 150, when 200 gives timeNow 150.
                    if (firstNanos - when < 0L) {
                        when = firstNanos;
                    }
                    long timeNow = heap.timeNow;
                    if (when - timeNow > 0L) {
                        heap.timeNow = when;
                    } else {
                        when = timeNow;
                    }
                }
                // A task due before when is moved up to it: nanos 120, when 150 gives nanos 150.
                long delta = this.nanos - when;
                if (delta < 0L) {
                    this.nanos = when;
                }
                heap.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask other1 = (DelayedTask) other;
        // Subtracting keeps the order right across long overflow while the two times are less than
        // 2^63 apart.
        long diffNanos = this.nanos - other1.nanos;
        if (diffNanos > 0) {
            return 1;
        }
        if (diffNanos < 0) {
            return -1;
        }
        return 0;
    }

    public final void setHeap(DelayedHeap heap) {
        if (this._heap != SharedUtils.removedTaskState) {
            this._heap = heap;
        } else {
            Checks.fail("Failed requirement.");
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + ']';
    }
}
