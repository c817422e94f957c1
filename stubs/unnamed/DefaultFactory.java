package unnamed;

/** Stands in for the factory DefaultInstances.DEFAULT's holder is built with; it has no members. */
public final class DefaultFactory {
}
