package unnamed;

/**
 * Stands in for the object ActionRunnable's two kinds act on: kind 1 runs secondaryAction, any other kind
 * primaryAction.
 */
public interface ActionTarget {
    void primaryAction();

    void secondaryAction();
}
