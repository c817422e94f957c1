package unnamed;

/**
 * Stands in for Compose's semantics property setters (SemanticsPropertiesKt) as BorderedDrawNode
 * calls them: each sets its property's key on the receiver.
 */
public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    /** SemanticsPropertyReceiver.shape. */
    public static void setShape(ScriptExt receiver, ShapeSpec shape) {
        receiver.set(SemanticsProperties.SHAPE, shape);
    }
}
