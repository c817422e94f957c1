package unnamed;

/**
 * Stands in for Compose's LocalSoftwareKeyboardController.
 */
public final class LocalKeys {
    public static final CompositionKey keyboardController =
            new CompositionKey("LocalSoftwareKeyboardController", new KeyboardController());

    private LocalKeys() {
    }
}
