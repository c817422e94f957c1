package unnamed;

/**
 * Stands in for Compose's ModifierNodeElement: a modifier element that creates its node
 * (createState) and updates a node it made before (applyState). The stand-in builds no node chains,
 * so nothing calls them.
 */
public abstract class StatefulValue implements Modifier {
    public abstract ModifierNode createState();

    public abstract void applyState(ModifierNode state);
}
