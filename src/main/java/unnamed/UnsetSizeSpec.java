/*
 * Singleton SizeSpec whose getters return fixed unset values: NaN for the size, null for the shape
 * and PackedColor.UNSPECIFIED for the text unit.
 */
package unnamed;

public final class UnsetSizeSpec implements SizeSpec {

    public static final UnsetSizeSpec instance = new UnsetSizeSpec();

    @Override
    public final float getNaNSize() {
        return Float.NaN;
    }

    @Override
    public final PaintBrush getNullShape() {
        return null;
    }

    @Override
    public final long getUnsetTextUnit() {
        PackedColor.Companion.getClass();
        return PackedColor.UNSPECIFIED;
    }
}
