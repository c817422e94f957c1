/*
 * Contract for a node in a layout tree: ancestry and attachment checks, listener registration,
 * position and size queries, and measuring against given bounds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface LayoutNode {
   boolean isAncestorOf(LayoutNode other);

   boolean isAttached();

   void addListener(Function1 listener);

   int getCount();

   int getDepth();

   Bounds getBounds();

   int getIndex();

   Vector2 getOffset();

   Vector2 getOrigin();

   Vector2 getPosition();

   NodeState getState();

   Vector2 getSize();

   Measurement measure(Bounds bounds);
}
