/*
 * ListIterator over a VectorBuilder whose elements sit in a trie of 32-slot arrays followed by a
 * tail array. A TrieCursor walks the trie part and the tail is indexed directly. Each mutation
 * goes through the builder, then refreshes size and expectedModCount and rebuilds the cursor. Any
 * builder change not made through this iterator makes the next call throw
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class ChunkedListIterator extends PositionedIterator {
  public TrieCursor trieIterator;
  public final VectorBuilder builder;
  public int expectedModCount;
  /**
   * Index of the element last returned by next or previous, or -1 when remove and set are not
   * allowed.
   */
  public int lastIteratedIndex;

  public ChunkedListIterator(VectorBuilder builder, int index) {
    super(index, builder.length);
    this.builder = builder;
    this.expectedModCount = builder.modCount();
    this.lastIteratedIndex = -1;
    resetTrieIterator();
  }

  public final void checkForComodification() {
    if (this.expectedModCount != this.builder.modCount()) {
      throw new ConcurrentModificationException();
    }
  }

  @Override
  public final void add(Object obj) {
    checkForComodification();
    // Inserts at the cursor, so the new element sits before the one next would return;
    // lastIteratedIndex is reset, so remove or set right after add fails.
    int index = this.index;
    VectorBuilder vector = this.builder;
    vector.add(index, obj);
    this.index++;
    this.size = vector.currentSize();
    this.expectedModCount = vector.modCount();
    this.lastIteratedIndex = -1;
    resetTrieIterator();
  }

  public final void resetTrieIterator() {
    VectorBuilder vector = this.builder;
    Object[] root = vector.root;
    if (root == null) {
      this.trieIterator = null;
      return;
    }
    // Elements before this index live in the trie, the rest in the tail.
    int trieSize = vector.length - 1 & ~0x1f;
    // For length 70, trieSize is 69 & ~31 = 64: indices 0..63 come from the trie and 64..69 from
    // the tail. An index past 64 is clamped so the cursor stays within the trie.
    int index = this.index;
    if (index > trieSize) {
      index = trieSize;
    }
    // Each trie level consumes 5 index bits, so rootShift 5 gives a height of 2.
    int height = vector.rootShift / 5 + 1;
    TrieCursor cursor = this.trieIterator;
    if (cursor == null) {
      this.trieIterator = new TrieCursor(root, index, trieSize, height);
      return;
    }
    cursor.index = index;
    cursor.size = trieSize;
    cursor.height = height;
    Object[] path = cursor.path;
    if (path.length < height) {
      path = new Object[height];
      cursor.path = path;
    }
    int offset = 0;
    path[0] = root;
    // At index == trieSize there is no trie element to point at, so the path is filled for the
    // last trie element and atEnd is set.
    if (index == trieSize) {
      offset = 1;
    }
    cursor.atEnd = offset != 0;
    cursor.fillPath(index - offset, 1);
  }

  @Override
  public final Object next() {
    checkForComodification();
    if (hasNext()) {
      int index = this.index;
      this.lastIteratedIndex = index;
      TrieCursor cursor = this.trieIterator;
      VectorBuilder vector = this.builder;
      // A null cursor means there is no root, so every element is in the tail at its own index.
      if (cursor == null) {
        Object[] tail = vector.tail;
        this.index = index + 1;
        return tail[index];
      }
      if (cursor.hasNext()) {
        this.index++;
        return cursor.next();
      }
      // Once the trie is exhausted, tail offsets start at trieSize: index 65 with trieSize 64
      // reads tail[1].
      return vector.tail[this.index++ - cursor.size];
    }
    Iterations.noSuchElement();
    return null;
  }

  @Override
  public final Object previous() {
    checkForComodification();
    if (hasPrevious()) {
      int index = this.index;
      this.lastIteratedIndex = index - 1;
      TrieCursor cursor = this.trieIterator;
      VectorBuilder vector = this.builder;
      if (cursor == null) {
        Object[] tail = vector.tail;
        index--;
        this.index = index;
        return tail[index];
      }
      int trieSize = cursor.size;
      // Indices above trieSize step back through the tail; at or below it the cursor supplies the
      // element.
      if (index > trieSize) {
        Object[] tail = vector.tail;
        index--;
        this.index = index;
        return tail[index - trieSize];
      }
      index--;
      this.index = index;
      return cursor.previous();
    }
    Iterations.noSuchElement();
    return null;
  }

  @Override
  public final void remove() {
    checkForComodification();
    int last = this.lastIteratedIndex;
    if (last != -1) {
      VectorBuilder vector = this.builder;
      vector.removeAt(last);
      int removed = this.lastIteratedIndex;
      // After next, the removed element is just before the cursor, so index moves back by one;
      // after previous, it equals index and nothing moves.
      if (removed < this.index) {
        this.index = removed;
      }
      this.size = vector.currentSize();
      this.expectedModCount = vector.modCount();
      this.lastIteratedIndex = -1;
      resetTrieIterator();
      return;
    }
    Checks.illegalState();
  }

  @Override
  public final void set(Object obj) {
    checkForComodification();
    int last = this.lastIteratedIndex;
    if (last != -1) {
      VectorBuilder vector = this.builder;
      vector.set(last, obj);
      this.expectedModCount = vector.modCount();
      // lastIteratedIndex is kept, so set may be repeated; the cursor is rebuilt so it reads the
      // builder's current arrays.
      resetTrieIterator();
      return;
    }
    Checks.illegalState();
  }
}
