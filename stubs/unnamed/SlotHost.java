package unnamed;

/**
 * Stands in for the scope whose member composable DelegatingFunction 9 restarts with a value and a
 * content lambda.
 */
public interface SlotHost {
    void content(Object value, ComposableLambda content, Composer composer, int changed);
}
