/*
 * Immutable value holding a resolved direction, an offset and a selectable id. Equality, hashing
 * and the string form are all built from these three fields.
 */
package unnamed;

public final class AnchorInfo
{
    public final ResolvedDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(final ResolvedDirection direction, final int offset, final long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof AnchorInfo) {
                final AnchorInfo anchorInfo = (AnchorInfo)o;
                // Direction is compared by reference and offset and id by value, so two anchors
                // with the same three fields are equal.
                if (this.direction == anchorInfo.direction && this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes all three fields, so anchors that are equal by equals() also hash
        // equally.
        return Long.hashCode(this.selectableId) + HashUtil.combine(this.offset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }
}
