package unnamed;

/**
 * Stands in for the type of the second shared singleton Holder keeps (Holder.SECONDARY); no caller
 * reads a member of it.
 */
public final class SecondaryInstance {
}
