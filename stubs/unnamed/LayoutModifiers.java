package unnamed;

/**
 * Stands in for Compose's window-insets padding (WindowInsets.systemBars and
 * Modifier.windowInsetsPadding); the stand-in has no window, so the insets are a name and the padding
 * an inert element.
 */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static Object resolveInsets(Composer composer) {
        // This is a fixed name here, unlike Compose, which gives the window's real system-bar
        // insets.
        return "systemBars";
    }

    public static Modifier applyInsets(Modifier modifier, Object insets) {
        return modifier.then(new LayoutElement("windowInsetsPadding", insets));
    }
}
