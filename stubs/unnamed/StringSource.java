package unnamed;

/**
 * Stands in for the library type SharedUtils.toStringArray reads; only StringListHolder implements it.
 */
public interface StringSource {
}
