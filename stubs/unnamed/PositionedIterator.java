package unnamed;

import java.util.ListIterator;

/**
 * Stands in for kotlinx.collections.immutable's AbstractListIterator (bundled in Compose, not served):
 * a list iterator at a position within a size; subclasses move the position.
 */
public abstract class PositionedIterator implements ListIterator {
    public int index;
    public int size;

    protected PositionedIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
