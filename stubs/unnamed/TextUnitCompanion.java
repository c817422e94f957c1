package unnamed;

/**
 * Stands in for the companion object of Compose's TextUnitType (TextUnitValue); callers only hold it, none of its members are called.
 */
public final class TextUnitCompanion {
}
