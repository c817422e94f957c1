/*
 * A mutable property record of group, name, parameters and value, with value-based equals and
 * hashCode. Group, name and value may be null in either method. parameters is dereferenced without
 * a check in equals, hashCode and toString, so it must be set before any of them is called.
 */
package unnamed;

import com.github.mangstadt.vinnie.VObjectParameters;

public final class VObjectProperty {
    public String group;
    public String name;
    public VObjectParameters parameters;
    public String value;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact same runtime class, not just an instance of it.
            if (obj == null || VObjectProperty.class != obj.getClass()) {
                return false;
            }
            VObjectProperty vObjectProperty = (VObjectProperty) obj;
            String str = this.group;
            if (str == null) {
                if (vObjectProperty.group != null) {
                    return false;
                }
            } else if (!str.equals(vObjectProperty.group)) {
                return false;
            }
            String str2 = this.name;
            if (str2 == null) {
                if (vObjectProperty.name != null) {
                    return false;
                }
            } else if (!str2.equals(vObjectProperty.name)) {
                return false;
            }
            // A null parameters field on this object throws NullPointerException here.
            if (!this.parameters.equals(vObjectProperty.parameters)) {
                return false;
            }
            String str3 = this.value;
            if (str3 == null) {
                if (vObjectProperty.value != null) {
                    return false;
                }
                // Both values being null ends the comparison as equal.
                return true;
            } else if (!str3.equals(vObjectProperty.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.group;
        int i = 0;
        // A 31-multiplier chain starting from 1: (((31 + h(group)) * 31 + h(name)) * 31 + h(map))
        // * 31 + h(value), with 0 for null strings. For example, all-null strings and an empty
        // parameter map give 31^4 = 923,521.
        int hashCode = ((str == null ? 0 : str.hashCode()) + 31) * 31;
        String str2 = this.name;
        int hashCode2 = (this.parameters.getMap().hashCode() + ((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        String str3 = this.value;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VObjectProperty [group=");
        sb.append(this.group);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", parameters=");
        sb.append(this.parameters);
        sb.append(", value=");
        // HashCombiner.finish receives the builder, the value and the closing bracket, and its
        // result is the returned text.
        return HashCombiner.finish(sb, this.value, "]");
    }
}
