package unnamed;

/**
 * Stands in for Material3's default icon size (24 dp).
 */
public final class IconSizes {
    public static final float DEFAULT = 24.0F;

    private IconSizes() {
    }
}
