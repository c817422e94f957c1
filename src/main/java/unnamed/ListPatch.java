/*
 * Holds three lists describing a change, namely added, removed and modified entries, and compares
 * them as a value. isEmpty is true only when all three lists are empty. equals, hashCode and
 * toString combine the lists in that same field order.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPatch
{
    public final ArrayList added;
    public final ArrayList removed;
    public final ArrayList modified;

    public ListPatch(ArrayList added, ArrayList removed, ArrayList modified)
    {
        this.added = added;
        this.removed = removed;
        this.modified = modified;
    }

    public final boolean isEmpty()
    {
        return added.isEmpty() && removed.isEmpty() && modified.isEmpty();
    }

    @Override
    public final boolean equals(Object object)
    {
        // ArrayList equality depends on element order and on each element's equals, so the same
        // entries in a different order compare unequal.
        return this == object || object instanceof ListPatch && added.equals(((ListPatch) object).added) && removed.equals(((ListPatch) object).removed) && modified.equals(((ListPatch) object).modified);
    }

    @Override
    public final int hashCode()
    {
        return ((added.hashCode() * 31 + removed.hashCode()) * 31) + modified.hashCode();
    }

    @Override
    public final String toString()
    {
        return "ListPatch(added=" + added + ", removed=" + removed + ", modified=" + modified + ")";
    }
}
