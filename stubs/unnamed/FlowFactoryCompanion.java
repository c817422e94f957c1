package unnamed;

/**
 * Stands in for the companion object of FlowFactory (FlowFactory.Companion); no caller reads a
 * member of it.
 */
public final class FlowFactoryCompanion {
}
