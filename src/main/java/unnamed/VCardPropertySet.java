/*
 * Holds a vCard's properties grouped by property class in a ListMultimap, together with a version
 * that defaults to V3_0. Iteration, hashing and toString all walk the flattened property values.
 * Equality requires the same version object and, for each class, lists of the same size whose
 * items all pass CollectionPredicate against the other set's list. The copy constructor maps each
 * source property and adds the result to a new multimap.
 */
package unnamed;

import ezvcard.property.VCardProperty;
import ezvcard.util.ListMultimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class VCardPropertySet implements Iterable
{
    public final ListMultimap properties;
    public NamedItem version;
    
    public VCardPropertySet(final NamedItem version) {
        this.properties = new ListMultimap();
        this.version = version;
    }
    
    public VCardPropertySet() {
        this(NamedItem.V3_0);
    }
    
    public VCardPropertySet(final VCardPropertySet set) {
        this.properties = new ListMultimap();
        this.version = set.version;
        // Each source property goes through ValueMapper and is then added by PropertySetAction, so
        // the new set fills its own multimap.
        set.properties.values().stream().map(new ValueMapper((byte) 27)).forEach(new PropertySetAction(this, (byte) 0));
    }
    
    public final VCardProperty getProperty(final Class clazz) {
        // Class.cast checks the stored value against the requested class and passes null through.
        return (VCardProperty)clazz.cast(this.properties.first(clazz));
    }
    
    public final void removeProperty(final VCardProperty vCardProperty) {
        // Removal is keyed by the property's runtime class, so the property is looked for only
        // under its own class.
        this.properties.remove(vCardProperty.getClass(), (Object)vCardProperty);
    }
    
    public final void replaceProperty(final Class clazz, final VCardProperty vCardProperty) {
        Collections.unmodifiableList((List<?>)this.properties.replace(clazz, vCardProperty).stream().map(new TypeCaster(clazz, (byte) 2)).collect(Collectors.toList()));
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VCardPropertySet.class != o.getClass()) {
            return false;
        }
        final VCardPropertySet set = (VCardPropertySet)o;
        final ListMultimap properties = set.properties;
        final NamedItem version = set.version;
        final NamedItem version2 = this.version;
        // Versions are compared by reference, so two distinct NamedItem objects never count as
        // equal here.
        if (version2 != version) {
            return false;
        }
        final ListMultimap properties2 = this.properties;
        if (properties2.size() != properties.size()) {
            return false;
        }
        for (final Object item : properties2) {
            final Map.Entry entry = (Map.Entry)item;
            final List list = (List)entry.getValue();
            final List list2 = properties.get((Class)entry.getKey());
            // Lists of different lengths for the same class make the sets unequal before their
            // items are checked.
            if (list.size() != list2.size()) {
                return false;
            }
            // A new ArrayList copy of the other set's list is made for each class before its items
            // are matched.
            if (list.stream().allMatch(new CollectionPredicate(new ArrayList<VCardProperty>(list2), (byte) 4))) {
                continue;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final NamedItem version = this.version;
        int hashCode;
        if (version == null) {
            hashCode = 0;
        }
        else {
            hashCode = version.hashCode();
        }
        // The property part is a sum, so it does not depend on property order. Example: with a
        // version hash of 5 and property values of 2 and 3, the result is (31+5)*31 + (1+5) =
        // 1122.
        return (31 + hashCode) * 31 + (1 + this.properties.values().stream().mapToInt(new IntMapper((byte) 2)).sum());
    }
    
    @Override
    public final Iterator iterator() {
        return this.properties.values().iterator();
    }
    
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("version=");
        builder.append(this.version);
        // AppendConsumer appends each property after the version text.
        this.properties.values().forEach(new AppendConsumer(builder));
        return builder.toString();
    }
}
