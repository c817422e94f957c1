/*
 * Immutable key made of thirteen long components, with value equality. Two keys are equal only
 * when every pair of matching components passes LongCompare.areEqual, and hashCode folds all
 * thirteen components in order.
 */
package unnamed;

public final class ThirteenLongKey {
    public final long component1;
    public final long component2;
    public final long component3;
    public final long component4;
    public final long component5;
    public final long component6;
    public final long component7;
    public final long component8;
    public final long component9;
    public final long component10;
    public final long component11;
    public final long component12;
    public final long component13;

    public ThirteenLongKey(
            long component1,
            long component2,
            long component3,
            long component4,
            long component5,
            long component6,
            long component7,
            long component8,
            long component9,
            long component10,
            long component11,
            long component12,
            long component13) {
        // Components are stored in parameter order. Equality works position by position, so
        // component1 is only ever compared with component1, and the order of the arguments is part
        // of the key.
        this.component1 = component1;
        this.component2 = component2;
        this.component3 = component3;
        this.component4 = component4;
        this.component5 = component5;
        this.component6 = component6;
        this.component7 = component7;
        this.component8 = component8;
        this.component9 = component9;
        this.component10 = component10;
        this.component11 = component11;
        this.component12 = component12;
        this.component13 = component13;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Any object that is not a ThirteenLongKey, null
        // included, is unequal.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ThirteenLongKey)) {
            return false;
        } else {
            ThirteenLongKey other = (ThirteenLongKey)obj;
            PackedColor.Companion companion = PackedColor.Companion;
            // Components are checked from first to last, and the method returns false at the first
            // mismatch without reading later components.
            if (!LongCompare.areEqual(this.component1, other.component1)) {
                return false;
            } else if (!LongCompare.areEqual(this.component2, other.component2)) {
                return false;
            } else if (!LongCompare.areEqual(this.component3, other.component3)) {
                return false;
            } else if (!LongCompare.areEqual(this.component4, other.component4)) {
                return false;
            } else if (!LongCompare.areEqual(this.component5, other.component5)) {
                return false;
            } else if (!LongCompare.areEqual(this.component6, other.component6)) {
                return false;
            } else if (!LongCompare.areEqual(this.component7, other.component7)) {
                return false;
            } else if (!LongCompare.areEqual(this.component8, other.component8)) {
                return false;
            } else if (!LongCompare.areEqual(this.component9, other.component9)) {
                return false;
            } else if (!LongCompare.areEqual(this.component10, other.component10)) {
                return false;
            } else if (!LongCompare.areEqual(this.component11, other.component11)) {
                return false;
            } else if (!LongCompare.areEqual(this.component12, other.component12)) {
                return false;
            } else {
                return LongCompare.areEqual(this.component13, other.component13);
            }
        }
    }

    @Override
    public int hashCode() {
        PackedColor.Companion companion = PackedColor.Companion;
        // Starts from Long.hashCode of component1, which XORs its upper and lower 32 bits; for
        // example, 5L gives 5 and 1L << 32 gives 1.
        int hash = Long.hashCode(this.component1);
        // Only this first call receives hash * 31. Each HashCombiner.combine call passes the
        // running hash, 31 and the next component.
        hash = HashCombiner.combine(hash * 31, 31, this.component2);
        hash = HashCombiner.combine(hash, 31, this.component3);
        hash = HashCombiner.combine(hash, 31, this.component4);
        hash = HashCombiner.combine(hash, 31, this.component5);
        hash = HashCombiner.combine(hash, 31, this.component6);
        hash = HashCombiner.combine(hash, 31, this.component7);
        hash = HashCombiner.combine(hash, 31, this.component8);
        hash = HashCombiner.combine(hash, 31, this.component9);
        hash = HashCombiner.combine(hash, 31, this.component10);
        hash = HashCombiner.combine(hash, 31, this.component11);
        hash = HashCombiner.combine(hash, 31, this.component12);
        // component13 is added through Long.hashCode rather than a combine call, so it is the last
        // term of the sum.
        return hash + Long.hashCode(this.component13);
    }
}
