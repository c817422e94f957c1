package unnamed;

/**
 * Stands in for Compose's SelectionRegistrar, the interface SelectionRegistryImpl implements; no
 * member is called through it.
 */
public interface SelectionRegistry {
}
