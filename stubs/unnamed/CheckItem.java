package unnamed;

/**
 * Stands in for one finding of the library check SharedUtils.addSuppressedOnFailure runs.
 */
public interface CheckItem {
}
