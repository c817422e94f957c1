package unnamed;

/**
 * Stands in for access to Compose's Arrangement object (Arrangement.INSTANCE).
 */
public final class LocalRegistry {
    public static final LocalEntry current = new LocalEntry();

    private LocalRegistry() {
    }
}
