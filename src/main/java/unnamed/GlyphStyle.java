/*
 * Immutable vector style node holding a name, an item list, optional stroke and fill brushes,
 * sizes, two byte codes and four trailing floats, with value equality. The constructor narrows int
 * arguments to the stored boolean and bytes. equals and hashCode both read every field, so styles
 * that differ in any field compare unequal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class GlyphStyle extends VectorNode {
    public final String name;
    public final List items;
    public final boolean flag;
    public final PaintBrush stroke;
    public final float size;
    public final PaintBrush fill;
    public final float strokeWidth;
    public final float height;
    public final byte variant;
    public final byte category;
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public GlyphStyle(
        String name,
        List items,
        int flag,
        PaintBrush stroke,
        float size,
        PaintBrush fill,
        float strokeWidth,
        float height,
        int variant,
        int category,
        float x,
        float y,
        float z,
        float w) {
        this.name = name;
        this.items = items;
        // Any nonzero flag counts as true, and only 0 gives false.
        this.flag = flag != 0;
        this.stroke = stroke;
        this.size = size;
        this.fill = fill;
        this.strokeWidth = strokeWidth;
        this.height = height;
        // The casts keep only the low eight bits, so 300 is stored as 44 and 200 as -56.
        this.variant = (byte)variant;
        this.category = (byte)category;
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class objClass = obj.getClass();
                // Requires exactly the same class. name is compared with equals, so it must not be
                // null, while the brushes and items are compared null-safely.
                if (GlyphStyle.class == objClass) {
                    GlyphStyle other = (GlyphStyle)obj;
                    // Floats are compared with ==, so NaN never matches itself, while 0.0f and
                    // -0.0f do match.
                    return this.name.equals(other.name)
                        && Intrinsics.areEqual(this.stroke, other.stroke)
                        && this.size == other.size
                        && Intrinsics.areEqual(this.fill, other.fill)
                        && this.strokeWidth == other.strokeWidth
                        && this.height == other.height
                        && this.variant == other.variant
                        && this.category == other.category
                        && this.x == other.x
                        && this.y == other.y
                        && this.z == other.z
                        && this.w == other.w
                        && this.flag == other.flag
                        && Intrinsics.areEqual(this.items, other.items);
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order with multiplier 31. A null stroke or fill adds 0, and
        // the flag adds 1 or 0 as the last step; like equals, this reads name directly, so name
        // cannot be null.
        int result = this.name.hashCode();
        result = HashUtil.combine(this.items, result * 31, 31);
        PaintBrush holder = this.stroke;
        int holderHash = holder != null ? holder.hashCode() : 0;
        result = (result + holderHash) * 31;
        result = ProviderUtils.hashFloat(this.size, result, 31);
        holder = this.fill;
        holderHash = holder != null ? holder.hashCode() : 0;
        result += holderHash;
        result = ProviderUtils.hashFloat(this.strokeWidth, result * 31, 31);
        result = ProviderUtils.hashFloat(this.height, result, 31);
        result = HashUtil.mix(this.variant, result, 31);
        result = HashUtil.mix(this.category, result, 31);
        result = ProviderUtils.hashFloat(this.x, result, 31);
        result = ProviderUtils.hashFloat(this.y, result, 31);
        result = ProviderUtils.hashFloat(this.z, result, 31);
        result = ProviderUtils.hashFloat(this.w, result, 31);
        return Integer.hashCode(this.flag ? 1 : 0) + result;
    }
}
