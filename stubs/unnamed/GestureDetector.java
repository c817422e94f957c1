package unnamed;

/**
 * Stands in for the androidx.collection MutableObjectIntMap a recompose scope keeps its tracked
 * instances in; no caller in the build reads it yet.
 */
public final class GestureDetector {
}
