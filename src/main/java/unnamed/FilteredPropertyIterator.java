/*
 * Walks the subtree under a start Property in depth-first pre-order and yields only the nodes that
 * are instances of the given type, the start node itself first if it matches. hasNext and next
 * both call advance, which finds the next match and caches it in nextMatch until next hands it
 * out. remove detaches the last returned node, and advance then resumes from the node returned
 * before it.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredPropertyIterator implements Iterator {
    public final Class type;
    /**
     * Found but not yet returned; null means advance must search again.
     */
    public Property nextMatch;
    public Property cursor;
    /**
     * Node returned before cursor, the resume point after remove.
     */
    public Property previous;
    /**
     * The walk never leaves this node: it does not climb above it or move on to its siblings.
     */
    public Property root;
    public Property parent;

    public FilteredPropertyIterator(Property start, Class type) {
        this.type = type;
        if (type.isInstance(start)) {
            Object casted = type.cast(start);
            this.nextMatch = (Property)casted;
        }
        this.cursor = start;
        this.previous = start;
        this.root = start;
        this.parent = start.getParent();
    }

    @Override
    public final boolean hasNext() {
        // Repeated hasNext calls do not skip elements, because advance returns at once while a
        // match is cached.
        this.advance();
        return this.nextMatch != null;
    }

    @Override
    public final Object next() {
        this.advance();
        Property match = this.nextMatch;
        if (match != null) {
            this.previous = this.cursor;
            this.cursor = match;
            this.parent = match.getParent();
            this.nextMatch = null;
            return match;
        }
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Detaches the node last returned by next; the following advance sees its parentNode is
        // null and restarts from previous.
        this.cursor.detach();
    }

    public final void advance() {
        if (this.nextMatch != null) {
            return;
        }
        // the current node was detached since the last call: resume from the one before it
        if (this.parent != null && this.cursor.parentNode == null) {
            this.cursor = this.previous;
        }
        Property node = this.cursor;
        Property found;
        while (true) {
            found = null;
            // Children come before siblings, which gives the pre-order.
            if (node.childCount() > 0) {
                node = node.child(0);
            } else if (this.root == node) {
                node = null;
            } else if (node.getNextSibling() == null) {
                do {
                    node = node.getParent();
                    if (node == null) {
                        this.nextMatch = found;
                        return;
                    }
                    if (this.root == node) {
                        this.nextMatch = found;
                        return;
                    }
                } while (node.getNextSibling() == null);
                node = node.getNextSibling();
            } else {
                node = node.getNextSibling();
            }
            if (node == null) {
                break;
            }
            if (this.type.isInstance(node)) {
                found = (Property)this.type.cast(node);
                break;
            }
        }
        this.nextMatch = found;
    }
}
