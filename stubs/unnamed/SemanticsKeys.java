package unnamed;

/**
 * Stands in for Compose's SemanticsPropertiesKt as FloatEffect reads it: the semantics keys in
 * declaration order (read and not used there).
 */
public final class SemanticsKeys {
    public static final SemanticsPropertyKey[] KEYS = {
        SemanticsProperties.CONTENT_DESCRIPTION, SemanticsProperties.EFFECT_KEY,
    };

    private SemanticsKeys() {
    }
}
