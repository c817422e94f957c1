package unnamed;

/**
 * Stands in for Compose's LocalContext and LocalResources (AndroidCompositionLocals).
 */
public final class AndroidLocals {
    public static final CompositionKey context = new CompositionKey("LocalContext", null);
    public static final CompositionKey resources = new CompositionKey("LocalResources", null);

    private AndroidLocals() {
    }
}
