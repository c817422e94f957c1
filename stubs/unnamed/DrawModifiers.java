package unnamed;

/**
 * Stands in for Compose's drawBehind and the text field indicator's border-and-container modifier; nothing is
 * drawn, so they hand the modifier on.
 */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier drawBehind(Modifier modifier, DrawBlock block) {
        return modifier;
    }

    public static Modifier borderWith(BorderElement border, DrawBlock container) {
        return Modifier.Companion;
    }
}
