package unnamed;

/**
 * Stands in for CompanionHolder3's companion object; no caller uses a member of it.
 */
public final class CompanionObject {
}
