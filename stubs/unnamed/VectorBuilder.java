package unnamed;

import java.util.Arrays;

/**
 * Stands in for kotlinx.collections.immutable's PersistentVectorBuilder (bundled in Compose, not
 * served) as ChunkedListIterator uses it. The stand-in builds no trie: root stays null and every
 * element sits in the tail, so the iterator needs no trie cursor.
 */
public final class VectorBuilder {
    public Object[] root;
    public Object[] tail = new Object[32];
    public int rootShift;
    public int length;
    private int modCount;

    public int modCount() {
        return modCount;
    }

    public int currentSize() {
        return length;
    }

    public void add(int index, Object element) {
        if (index < 0 || index > length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        if (length == tail.length) {
            // The tail doubles past 32 here, while the library's tail holds at most 32 elements
            // and pushes full ones into the trie.
            tail = Arrays.copyOf(tail, length * 2);
        }
        System.arraycopy(tail, index, tail, index + 1, length - index);
        tail[index] = element;
        length++;
        modCount++;
    }

    public Object removeAt(int index) {
        checkIndex(index);
        Object removed = tail[index];
        System.arraycopy(tail, index + 1, tail, index, length - index - 1);
        tail[--length] = null;
        modCount++;
        return removed;
    }

    public Object set(int index, Object element) {
        checkIndex(index);
        Object old = tail[index];
        tail[index] = element;
        return old;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
    }
}
