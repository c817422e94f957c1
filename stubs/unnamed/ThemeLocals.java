package unnamed;

/**
 * Stands in for MaterialTheme's composition locals (LocalColorScheme, LocalTypography); without a
 * theme set by the content they read the defaults.
 */
public final class ThemeLocals {
    public static final CompositionKey colorScheme = new CompositionKey("LocalColorScheme", ColorScheme.DEFAULT);
    public static final CompositionKey typography = new CompositionKey("LocalTypography", Typography.DEFAULT);

    private ThemeLocals() {
    }
}
