/*
 * Serializable value holding given and family strings plus three lists: additional names, prefixes
 * and suffixes. The plain constructor rejects null lists. The mask constructor fills absent fields
 * with defaults chosen from a presence bitmask. Equality, hashing and toString cover all five
 * fields in declaration order.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
public final class DecryptedStructuredName {
    public static final EmptyKeyCompanion Companion = new EmptyKeyCompanion();
    /**
     * Per-field serializer slots in field order. The two strings have no entry, and each list
     * field gets its own lazy provider. PUBLICATION mode lets concurrent first reads compute, but
     * all of them then see one published value.
     */
    public static final Lazy[] childSerializers;
    public final String given;
    public final String family;
    public final List additionalNames;
    public final List prefixes;
    public final List suffixes;

    static {
        ConstantProvider provider = new ConstantProvider((byte) 13);
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{
                null,
                null,
                LazyKt.lazy(publication, provider),
                LazyKt.lazy(publication, new ConstantProvider((byte) 14)),
                LazyKt.lazy(publication, new ConstantProvider((byte) 15))};
    }

    public DecryptedStructuredName(String given, String family, List additionalNames, List prefixes, List suffixes) {
        // Null lists fail here with a NullPointerException, while given and family may stay null.
        additionalNames.getClass();
        prefixes.getClass();
        suffixes.getClass();
        this.given = given;
        this.family = family;
        this.additionalNames = additionalNames;
        this.prefixes = prefixes;
        this.suffixes = suffixes;
    }

    /**
     * Each bit of i marks one field as present: 1 given, 2 family, 4 additionalNames, 8 prefixes,
     * 16 suffixes. Absent strings become null and absent lists become the shared empty list. For
     * example, i = 3 keeps both strings, sets all three lists empty and ignores the list
     * arguments.
     */
    public DecryptedStructuredName(int i, String given, String family, List additionalNames, List prefixes, List suffixes) {
        if ((i & 1) == 0) {
            this.given = null;
        } else {
            this.given = given;
        }
        if ((i & 2) == 0) {
            this.family = null;
        } else {
            this.family = family;
        }
        int additionalNamesBit = i & 4;
        EmptyList empty = EmptyList.INSTANCE;
        if (additionalNamesBit == 0) {
            this.additionalNames = empty;
        } else {
            this.additionalNames = additionalNames;
        }
        if ((i & 8) == 0) {
            this.prefixes = empty;
        } else {
            this.prefixes = prefixes;
        }
        if ((i & 16) == 0) {
            this.suffixes = empty;
            return;
        }
        this.suffixes = suffixes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecryptedStructuredName)) {
            return false;
        }
        DecryptedStructuredName decryptedStructuredName = (DecryptedStructuredName) obj;
        if (!Intrinsics.areEqual(this.given, decryptedStructuredName.given) ||
                !Intrinsics.areEqual(this.family, decryptedStructuredName.family) ||
                !Intrinsics.areEqual(this.additionalNames, decryptedStructuredName.additionalNames) ||
                !Intrinsics.areEqual(this.prefixes, decryptedStructuredName.prefixes) ||
                !Intrinsics.areEqual(this.suffixes, decryptedStructuredName.suffixes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String given = this.given;
        // A null given or family counts as 0, so two instances with both names null and equal
        // lists hash alike.
        int hash = (given == null ? 0 : given.hashCode()) * 31;
        String family = this.family;
        int withFamily = (hash + (family != null ? family.hashCode() : 0)) * 31;
        int withAdditional = HashUtil.combine(this.additionalNames, withFamily, 31);
        int withPrefixes = HashUtil.combine(this.prefixes, withAdditional, 31);
        return this.suffixes.hashCode() + withPrefixes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashUtil.beginString(
                "DecryptedStructuredName(given=", this.given, ", family=", this.family, ", additionalNames=");
        sb.append(this.additionalNames);
        sb.append(", prefixes=");
        sb.append(this.prefixes);
        sb.append(", suffixes=");
        sb.append(this.suffixes);
        sb.append(")");
        return sb.toString();
    }
}
