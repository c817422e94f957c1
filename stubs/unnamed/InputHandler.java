package unnamed;

/**
 * Stands in for the androidx.collection MutableScatterMap a recompose scope keeps its tracked derived
 * states in; no caller in the build reads it yet.
 */
public final class InputHandler {
}
