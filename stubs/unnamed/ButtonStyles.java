package unnamed;

/**
 * Stands in for Material's ButtonDefaults: outlinedButtonColors(contentColor).
 */
public final class ButtonStyles {
    public static final StyleDefaults defaults = new StyleDefaults();

    private ButtonStyles() {
    }

    public static ButtonColorSet colors(long contentColor, Composer composer) {
        return new ButtonColorSet(contentColor);
    }
}
