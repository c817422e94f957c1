/*
 * Read-only iterator over the entries of an ObjectSet's packed int array between start and end. It
 * yields ObjectSetEntry views that carry the set's version from creation time, and it throws if
 * the set is mid-write at creation or has changed before next.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ObjectSetIterator implements Iterator, KMappedMarker {
    public final ObjectSet owner;
    public final int end;
    public int cursor;
    public final int expectedModCount;

    public ObjectSetIterator(ObjectSet owner, int start, int end) {
        super();

        this.owner = owner;
        this.end = end;
        this.cursor = start;
        this.expectedModCount = ((ObjectSet) this.owner).version;
        if (((ObjectSet) this.owner).writing) {
            ObjectSetErrors.throwConcurrentModification();        }

    }

    @Override
    public boolean hasNext() {
        return this.cursor < this.end;
    }

    @Override
    public Object next() {
        if (this.owner.version != this.expectedModCount) {
            ObjectSetErrors.throwConcurrentModification();
        }

        int result = this.cursor;
        // each entry occupies five slots; the fourth holds the distance to the next entry
        int step = this.owner.data[result * 5 + 3];
        // For example, at cursor 2 the distance sits in data[13]; if it holds 3, the next entry
        // starts at 5, and hasNext stops once the cursor reaches end or jumps past it.
        this.cursor += step;
        return new ObjectSetEntry(this.owner, result, this.expectedModCount);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
