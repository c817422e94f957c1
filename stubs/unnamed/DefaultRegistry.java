package unnamed;

/**
 * Stands in for a library registry that AppHelpers' default kind makes to initialise its class.
 */
public final class DefaultRegistry {
}
