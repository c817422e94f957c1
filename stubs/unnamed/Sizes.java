package unnamed;

/**
 * Stands in for Compose's size modifiers (SizeKt): height, width, size, fillMaxWidth, fillMaxSize.
 */
public final class Sizes {
    public static final FillModifier FILL_WIDTH = new FillModifier("MaxWidth", 1.0F);
    public static final FillModifier FILL_MAX = new FillModifier("MaxSize", 1.0F);

    private Sizes() {
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new LayoutElement("height", height));
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new LayoutElement("width", width));
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new LayoutElement("size", size));
    }
}
