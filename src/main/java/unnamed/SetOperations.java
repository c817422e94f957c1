package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperations extends BaseHelpers {

    /**
     * Returns a new set containing all elements of the original set except the elements that are contained in the specified [elements] collection.
     *
     * The returned set preserves the element iteration order of the original set.
     */
    public static Set minus(Set set, Set elements)
    {
        Collection other;
        if (elements instanceof Collection) {
            other = (Collection) elements;
        } else {
            other = CollectionsKt.toList(elements);
        }
        // With nothing to remove, the result comes straight from toSet of the original set.
        if (other.isEmpty()) {
            return CollectionsKt.toSet((Collection) set);
        }
        // When other is a Set, each element is tested for membership and kept in set's own order.
        if (other instanceof Set) {
            Iterable iterable = set;
            LinkedHashSet set2 = new LinkedHashSet();
            for (Object element : iterable) {
                if (!((Set) other).contains(element)) {
                    set2.add(element);
                }
            }
            return set2;
        }
        // Otherwise set is copied and then removeAll is applied. LinkedHashSet keeps the copied
        // order.
        LinkedHashSet set3 = new LinkedHashSet((Collection) set);
        set3.removeAll(other);
        return set3;
    }

    /**
     * Returns a set containing all elements of the original set without the first occurrence of the given [element].
     *
     * The returned set preserves the element iteration order of the original set.
     */
    public static LinkedHashSet minusElement(Set set, Object obj)
    {
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
        boolean flag = false;
        for (Object obj2 : set) {
            boolean flag2 = true;
            // Only the first element equal to obj is dropped. A set holds no duplicates, so at
            // most one element goes.
            if (!flag && Intrinsics.areEqual(obj2, obj)) {
                flag2 = false;
                flag = true;
            }
            if (flag2) {
                linkedHashSet.add(obj2);
            }
        }
        return linkedHashSet;
    }

    /**
     * Returns a set containing all elements of the original set and the given [elements] collection.
     *
     * The returned set preserves the element iteration order of the original set.
     * Those elements of the [elements] collection that are not yet present in the original set will be added
     * to the end of the set in the iteration order of the [elements] collection.
     */
    public static LinkedHashSet plus(Set set, Iterable iterable)
    {
        // The capacity hint is the iterable's size plus set's size when known, otherwise twice
        // set's size. For example, set 3 plus list 4 gives mapCapacity(7), and an unsized iterable
        // with set 3 gives mapCapacity(6).
        Number count = (iterable instanceof Collection) ? ((Collection) iterable).size() : null;
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity((count != null) ? (count.intValue() + set.size()) : (set.size() << 1)));
        linkedHashSet.addAll((Collection) set);
        // Elements already in set keep their first position, because re-adding does not move them.
        CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }

    /**
     * Returns a set containing all elements of the original set and then the given [element].
     *
     * The returned set preserves the element iteration order of the original set.
     */
    public static LinkedHashSet plusElement(Set set, Object obj)
    {
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll((Collection) set);
        // obj goes last. If it is already present, the set keeps its earlier position.
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
