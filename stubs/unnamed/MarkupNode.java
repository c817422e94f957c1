// Stands in for jsoup's LeafNode (a Node with no children) as CDataNode (a copy of jsoup's CDataNode)
// names it: a leaf has no child and, here, no sibling; i_2 is its copy.
package unnamed;

public abstract class MarkupNode extends Property {
    @Override
    public int childCount() {
        return 0;
    }

    @Override
    public Property child(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    /**
     * Always null, unlike jsoup's nextSibling, which gives the parent's following child.
     */
    @Override
    public Property getNextSibling() {
        return null;
    }

    public abstract MarkupNode i_2();
}
