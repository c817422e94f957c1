package unnamed;

/**
 * Stands in for Compose's padding modifiers (PaddingKt); inert elements in the stand-in.
 */
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        // No check here that sides are non-negative; Compose's padding element rejects negative
        // padding.
        return modifier.then(new LayoutElement("padding", all));
    }

    /** padding(horizontal, vertical); bit 0 of defaults leaves horizontal 0, bit 1 vertical. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier.then(new LayoutElement("padding", (defaults & 1) != 0 ? 0.0F : horizontal,
                (defaults & 2) != 0 ? 0.0F : vertical));
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new LayoutElement("padding", horizontal, vertical));
    }

    /** padding(start, top, end, bottom); bits 0 to 3 of defaults leave the matching side 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new LayoutElement("padding", (defaults & 1) != 0 ? 0.0F : start,
                (defaults & 2) != 0 ? 0.0F : top, (defaults & 4) != 0 ? 0.0F : end, (defaults & 8) != 0 ? 0.0F : bottom));
    }

    public static Modifier padding(Modifier modifier, ScaffoldLayout padding) {
        return modifier.then(new LayoutElement("padding", padding.start, padding.top, padding.end, padding.bottom));
    }
}
