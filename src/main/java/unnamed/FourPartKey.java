/*
 * Four ModelDetails parts held together as one value. equals checks the parts in order and returns
 * at the first mismatch, while hashCode folds the four part hashes with the multiplier 31. Any two
 * keys that are equal part by part therefore get the same hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Composite key of four nullable parts, compared and hashed part by part.
 */
public final class FourPartKey {

    public final ModelDetails first;
    public final ModelDetails second;
    public final ModelDetails third;
    public final ModelDetails fourth;

    public FourPartKey(ModelDetails first, ModelDetails second,
                       ModelDetails third, ModelDetails fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FourPartKey)) {
            return false;
        }
        FourPartKey fourPartKey = (FourPartKey) other;
        // Intrinsics.areEqual is null-safe. Two null parts count as equal, and otherwise the first
        // part's equals decides.
        if (!Intrinsics.areEqual(this.first, fourPartKey.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, fourPartKey.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, fourPartKey.third)) {
            return false;
        }
        return Intrinsics.areEqual(this.fourth, fourPartKey.fourth);
    }

    @Override
    public final int hashCode() {
        ModelDetails first = this.first;
        int hashCode = first != null ? first.hashCode() : 0;
        ModelDetails second = this.second;
        int hashCode2 = second != null ? second.hashCode() : 0;
        ModelDetails third = this.third;
        int hashCode3 = third != null ? third.hashCode() : 0;
        ModelDetails fourth = this.fourth;
        // A null part contributes 0, and int overflow simply wraps. For example, part hashes 1, 2,
        // 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (fourth != null ? fourth.hashCode() : 0);
    }
}
