package unnamed;

/**
 * Stands in for the holder DefaultInstances.DEFAULT is (a first value and the factory it was built
 * with); nothing in the tree reads it.
 */
public final class DefaultHolder {
    public final Object first;
    public final DefaultFactory factory;

    public DefaultHolder(Object first, DefaultFactory factory) {
        this.first = first;
        this.factory = factory;
    }
}
