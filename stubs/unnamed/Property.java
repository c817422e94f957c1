// Stands in for jsoup's Node (the tree FilteredPropertyIterator, a copy of jsoup's NodeIterator, walks):
// the members that walk calls.
package unnamed;

public abstract class Property {
    public Property parentNode;

    public Property getParent() {
        return this.parentNode;
    }

    public abstract int childCount();

    public abstract Property child(int index);

    public abstract Property getNextSibling();

    public void detach() {
        this.parentNode = null;
    }
}
