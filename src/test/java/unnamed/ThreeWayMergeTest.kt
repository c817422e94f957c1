/*
 * Calls the two merge helpers with a base value and two edited sides, collecting conflicts in a
 * shared list.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** A contact edited on one side takes that edit; edited on both sides, it is a conflict. */
class ThreeWayMergeTest {
    @Test
    fun aValueChangedOnOneSideWinsAndOnBothSidesConflicts() {
        val conflicts = mutableListOf<ContactFieldConflict>()

        assertEquals("Ann B", mergeScalar("fullName", "Ann", "Ann B", "Ann", conflicts))
        assertEquals("Ann C", mergeScalar("fullName", "Ann", "Ann", "Ann C", conflicts))
        assertEquals(emptyList<ContactFieldConflict>(), conflicts)

        // All three values differ, so the conflict records both sides' values; no merged value is
        // asserted.
        mergeScalar("birthday", "2000-01-01", "2000-01-02", "2000-01-03", conflicts)
        assertEquals(listOf(ContactFieldConflict("birthday", "2000-01-02", "2000-01-03")), conflicts)
    }

    @Test
    fun listsKeepBothSidesAdditionsAndRemovals() {
        val conflicts = mutableListOf<ContactFieldConflict>()

        // Base [1, 2]: the second side drops 1 and adds 4, the first adds 3, so 2, 3 and 4 remain.
        val merged = mergeList("phones", listOf("1", "2"), listOf("1", "2", "3"), listOf("2", "4"), { it }, conflicts)

        assertEquals(listOf("2", "3", "4"), merged)
        assertEquals(emptyList<ContactFieldConflict>(), conflicts)
    }
}
