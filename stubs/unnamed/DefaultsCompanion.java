package unnamed;

/**
 * Stands in for the companion object of the Compose interface the first commit calls Defaults (the
 * image DrawingUtils.draw takes); it has no members.
 */
public final class DefaultsCompanion {
    public static final DefaultsCompanion INSTANCE = new DefaultsCompanion();

    private DefaultsCompanion() {
    }
}
