/*
 * Contract for handlers that test an event, a connection–node pair and a node's readiness, then
 * deliver to a node.
 */
package unnamed;

public interface FrameHandler {
    boolean accepts(ModifierNode event);

    boolean matches(Connection connection, LayoutNode2 node);

    boolean isReady(LayoutNode2 node);

    void deliver(LayoutNode2 node, long now, Connection connection, int generation, boolean isWhiteboard);

    default boolean isEnabled(ModifierNode event) {
        return true;
    }

    int getPriority();
}
