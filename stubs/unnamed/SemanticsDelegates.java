package unnamed;

/**
 * Stands in for the property references of Compose's semantics delegated properties
 * (SemanticsPropertiesKt's $$delegatedProperties), which the callers read and don't use.
 */
public final class SemanticsDelegates {
    /**
     * All 32 entries are null here, while Kotlin fills this array with property references.
     */
    public static final PropertyRef[] properties = new PropertyRef[32];

    private SemanticsDelegates() {
    }
}
