package unnamed;

/**
 * Stands in for Compose's SemanticsPropertiesKt as FloatEffect reads it: the semantics keys in
 * declaration order (read and not used there), and the tracked-node key ResourceHolder.kt checks.
 */
public final class SemanticsKeys {
    public static final SemanticsPropertyKey[] KEYS = {
        SemanticsProperties.CONTENT_DESCRIPTION, SemanticsProperties.EFFECT_KEY,
    };

    /** The key whose presence makes ResourceHolder.kt track a node's semantics id. */
    public static final SemanticsPropertyKey TRACKED = new SemanticsPropertyKey("Tracked");

    /** IsShowingTextSubstitution: whether a node shows its translation (ContentCaptureTranslationCallback). */
    public static final SemanticsPropertyKey IS_SHOWING_TRANSLATION = new SemanticsPropertyKey("IsShowingTextSubstitution");

    /** The semantics block SwitchedMapper 13 runs; sets nothing, as the stand-in keeps no accessibility tree. */
    public static void emitFakeNodes(SemanticsReceiver receiver) {
    }

    private SemanticsKeys() {
    }

    /** receiver.role = Role(role): Button 0, Checkbox 1, ... (ValidationSwitch 14 and 23). */
    public static void setRole(SemanticsReceiver receiver, int role) {
        receiver.set(SemanticsProperties.ROLE, new SemanticsRole((byte) role));
    }
}
