// Stands in for Compose's Color companion as UnsetSizeSpec reads it: Color.Unspecified, the packed
// value PackedColor.UNSPECIFIED.
package unnamed;

public final class ColorValues {
    public static final ColorValues Companion = new ColorValues();
    public static final long unspecified = PackedColor.UNSPECIFIED;
    public static final long UNSPECIFIED = PackedColor.UNSPECIFIED;

    private ColorValues() {
    }
}
