/*
 * Shared DefaultHolder built once from a null first argument and a new DefaultFactory.
 */
package unnamed;

public abstract class DefaultInstances {
    public static final DefaultHolder DEFAULT =
            new DefaultHolder(null, new DefaultFactory());
}
