package unnamed;

/**
 * Stands in for Compose's LocalSoftwareKeyboardController.
 */
public final class LocalKeys {
    /**
     * This defaults to an inert controller, unlike Compose's local, which defaults to null.
     */
    public static final CompositionKey keyboardController =
            new CompositionKey("LocalSoftwareKeyboardController", new KeyboardController());

    /** Compose's local window insets (InsetValues); none by default. */
    public static final CompositionKey INSETS = new CompositionKey("LocalWindowInsets", null);

    /** The local an action node reads; the stand-in has none provided. */
    public static final CompositionKey DEFAULT = new CompositionKey("LocalDefault", null);

    /** Compose's LocalFontFamilyResolver; the stand-in provides no resolver. */
    public static final CompositionKey FONT_FAMILY_RESOLVER = new CompositionKey("LocalFontFamilyResolver", null);

    private LocalKeys() {
    }
}
