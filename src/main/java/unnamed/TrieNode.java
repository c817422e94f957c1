package unnamed;

import android.util.SparseArray;

/**
 * A trie deterministic finite state machine.
 */
public final class TrieNode {

    /**
     * Returns the optional value in this state that signals a match.
     *
     * @see #insert(TrieKey, int, int)
     */
    public TrieKey value;

    /**
     * Returns a mapping of code units to the children of this state.
     *
     * @see #insert(TrieKey, int, int)
     */
    public final SparseArray children;

    /**
     * size only sets the initial capacity of children; nodes created during insert start at 1.
     */
    public TrieNode(int size) {
        this.children = new SparseArray<>(size);
    }

    /**
     * Inserts a string of code units into the trie machine.
     *
     * @param key    The string of characters to insert into the trie.
     * @param offset The starting index of the string region.
     * @param last   The index of the last code unit of the region (inclusive).
     */
    public final void insert(TrieKey key, int offset, int last) {

        // Recurses once per code unit from offset to last, so the depth equals the region length.
        // Inserting "ab" with offset 0 and last 1 creates two levels and stores the key on the
        // second. If offset is already past last, one child is still created and given the key.
        int nextOffset = offset;

        // Store the node for each character in key
        TrieNode child = (TrieNode) this.children.get(key.codeAt(offset));

        if (child == null) {
            child = new TrieNode(1);
            this.children.put(key.codeAt(offset), child);
        }

        // If we have a remaining chunk of key, insert it into the next State
        if (nextOffset < last) {
            nextOffset = offset + 1;
            child.insert(key, nextOffset, last);
        } else {
            // Otherwise, set it as the value
            child.value = key;
        }
    }
}
