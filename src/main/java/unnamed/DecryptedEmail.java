/*
 * A kotlinx.serialization model of one email entry, made of an address, a list of types and a
 * primary flag. The public constructor sets all three fields. The int-mask constructor is the
 * deserialization path: bit 1 marks the address as present and is required, and when the other
 * fields are absent types defaults to an empty list and isPrimary to false. copy builds a new
 * instance with chosen fields replaced, and equals, hashCode and toString all work over the same
 * three fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
public final class DecryptedEmail {
    public static final DecryptedEmailCompanion Companion = new DecryptedEmailCompanion();
    /**
     * Serializer slots in field order, where only types at index 1 needs a lazily built
     * serializer; PUBLICATION mode may run the initializer more than once under contention but
     * publishes a single value.
     */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantProvider((byte) 10)), null};

    public final String address;
    public final List types;

    public final boolean isPrimary;


    public DecryptedEmail(String address, List types, boolean isPrimary) {
        this.address = address;
        this.types = types;
        this.isPrimary = isPrimary;
    }


    public DecryptedEmail(int i, String str, List list, boolean z) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // For example, mask 5 keeps the given address and isPrimary and uses an empty types list,
        // while mask 6 lacks bit 1 and fails with a missing-field exception.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, DecryptedEmailSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = str;
        if ((i & 2) == 0) {
            this.types = emptyList;
        } else {
            this.types = list;
        }
        if ((i & 4) == 0) {
            this.isPrimary = false;
        } else {
            this.isPrimary = z;
        }
    }

    /**
     * Mask bit 1 keeps the original address and bit 4 keeps the original isPrimary, while types is
     * always taken from value; for example, copy(e, x, true, 1) keeps e.address and sets isPrimary
     * to true.
     */
    public static DecryptedEmail copy(DecryptedEmail value, String address, boolean isPrimary, int mask) {
        if ((mask & 1) != 0) {
            address = value.address;
        }
        List types = value.types;
        if ((mask & 4) != 0) {
            isPrimary = value.isPrimary;
        }
        // The getClass calls act as null checks, so a null value, address or types list throws
        // NullPointerException before construction.
        value.getClass();
        address.getClass();
        types.getClass();
        return new DecryptedEmail(address, types, isPrimary);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecryptedEmail)) {
            return false;
        }
        DecryptedEmail decryptedEmail = (DecryptedEmail) obj;
        if (!Intrinsics.areEqual(this.address, decryptedEmail.address) || !Intrinsics.areEqual(this.types, decryptedEmail.types)) {
            return false;
        }
        return this.isPrimary == decryptedEmail.isPrimary;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Boolean.hashCode(this.isPrimary) + HashUtil.combine(this.types, this.address.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DecryptedEmail(address=" + this.address + ", types=" + this.types + ", isPrimary=" + this.isPrimary + ")";
    }
}
