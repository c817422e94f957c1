/*
 * Abstract copyable node with ConstraintItem membership checks and removal, plus an untyped
 * children list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class GraphNode {

    public abstract GraphNode copy();

    public abstract boolean remove(ConstraintItem item);

    public abstract boolean contains(ConstraintItem item);

    public ArrayList children;
}
