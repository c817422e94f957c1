package unnamed;

/**
 * Stands in for CompanionHolder2's companion object; no caller uses a member of it.
 */
public final class CompanionImpl {
}
