package unnamed;

import java.util.NoSuchElementException;

/**
 * Stands in for kotlinx.collections.immutable's TrieIterator (bundled in Compose, not served): walks
 * the leaves of a trie of 32-wide buffers, keeping the path of buffers from the root to the current
 * leaf. atEnd marks a cursor standing after the last element (its path is the last element's).
 */
public final class TrieCursor extends PositionedIterator {
    public Object[] path;
    public int height;
    public boolean atEnd;

    public TrieCursor(Object[] root, int index, int size, int height) {
        super(index, size);
        this.height = height;
        this.path = new Object[height];
        this.path[0] = root;
        this.atEnd = index == size;
        fillPath(index - (atEnd ? 1 : 0), 1);
    }

    /** Fills the path below startLevel down to the leaf holding index. */
    public void fillPath(int index, int startLevel) {
        int shift = (height - startLevel) * 5;
        for (int level = startLevel; level < height; level++) {
            path[level] = ((Object[]) path[level - 1])[(index >> shift) & 31];
            shift -= 5;
        }
    }

    /** Refills the path from the first level whose segment of index is not segment. */
    private void fillPathIfNeeded(int segment) {
        int level = 0;
        while (((index >> (level * 5)) & 31) == segment) {
            level++;
        }
        if (level > 0) {
            fillPath(index, height - level);
        }
    }

    private Object current() {
        return ((Object[]) path[height - 1])[index & 31];
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = current();
        index++;
        if (index == size) {
            atEnd = true;
            return result;
        }
        fillPathIfNeeded(0);
        return result;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        index--;
        if (atEnd) {
            atEnd = false;
            return current();
        }
        fillPathIfNeeded(31);
        return current();
    }
}
