package unnamed;

/**
 * Stands in for Compose's platform composition locals (androidx.compose.ui.platform.CompositionLocalsKt)
 * that the first commit reads by that holder's name: LocalLayoutDirection, left to right unless provided.
 */
public final class CompositionLocalsKt {
    public static final CompositionKey LocalPointerIconService = new CompositionKey("LocalPointerIconService", null);
    /**
     * Defaults to Ltr; Compose throws when nothing provides LocalLayoutDirection.
     */
    public static final CompositionKey LocalLayoutDirection = new CompositionKey("LocalLayoutDirection", LayoutDirection.Ltr);

    private CompositionLocalsKt() {
    }
}
