package unnamed;

/**
 * Stands in for the Compose modifier-node factory SharedUtils wraps in a SpecElement.
 */
public interface ElementSpec {
}
