/*
 * Static helpers for slot-table data: a composition check, bit edits and counts on an int array
 * stored as five ints per entry, and a binary search over ConstraintItem locations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableUtil {
    /**
     * Only null fails this instanceof test and reaches runtimeError with the inconsistency
     * message.
     */
    public static final Composition requireComposition(Composition composition) {
        Composition composition2 = composition instanceof Composition ? composition : null;
        if (composition2 != null) {
            return composition2;
        }
        ComposerKeys.runtimeError("Inconsistent composition");
        Checks.unreachable();
        return null;
    }

    /**
     * Keeps the top six bits of entry i's second int and ORs in i2, so i2 must fit in the low 26
     * bits.
     */
    public static final void setSlotBits(int i, int i2, int[] iArr) {
        int i3 = (i * 5) + 1;
        iArr[i3] = (iArr[i3] & (-67108864)) | i2;
    }

    /**
     * Negative locations count as location + i2, and the list must be sorted by that value; for
     * example, locations 2, 5, -3 with i2 = 10 act as 2, 5, 7, and searching 6 returns -3, so
     * insertionIndex gives 2.
     */
    public static final int binarySearch(ArrayList arrayList, int i, int i2) {
        int iT;
        int size = arrayList.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            int i4 = (i3 + size) >>> 1;
            int i5 = ((ConstraintItem) arrayList.get(i4)).location;
            if (i5 < 0) {
                i5 += i2;
            }
            iT = Intrinsics.compare(i5, i);
            if (iT < 0) {
                i3 = i4 + 1;
            } else {
                if (iT <= 0) {
                    return i4;
                }
                size = i4 - 1;
            }
        }
        return -(i3 + 1);
    }

    public static final int insertionIndex(ArrayList arrayList, int i, int i2) {
        int iBinarySearch = binarySearch(arrayList, i, i2);
        return iBinarySearch >= 0 ? iBinarySearch : -(iBinarySearch + 1);
    }

    /**
     * Adds the bit count of the second int shifted right by 28 to the fifth int; for example,
     * 0x30000000 gives 2, so with a fifth int of 5 the result is 7.
     */
    public static final int countValidSlots(int i, int[] iArr) {
        int i2 = i * 5;
        return Integer.bitCount(iArr[i2 + 1] >> 28) + iArr[i2 + 4];
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
