/*
 * Identifies a function reference by receiver, owner class, name, signature, arity and a variant
 * value. Two keys built from the same parts compare equal and hash alike. toString hands rendering
 * to Kotlin's Reflection lambda renderer, and subclasses supply the actual invocation.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.io.Serializable;

public abstract class MethodSignatureKey implements FunctionBase, Serializable {
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isSynthetic;
    public final byte arity;
    public final int variant;

    public MethodSignatureKey(int arity, Object receiver, Class ownerClass, String name, String signature, int variant) {
        super();
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isSynthetic = false;
        this.arity = (byte) arity;
        // The lowest bit is dropped: variant 3 stores 1, so keys built with variants 2 and 3 are
        // equal.
        this.variant = (variant >> 1);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MethodSignatureKey) {
            MethodSignatureKey other = (MethodSignatureKey) o;
            // Only the receiver comparison tolerates null, through Intrinsics.areEqual;
            // ownerClass, name and signature are dereferenced directly, so they must be non-null.
            return ((isSynthetic == other.isSynthetic && this.arity == other.arity)
                && variant == other.variant) && Intrinsics.areEqual(receiver, other.receiver)
                && ownerClass.equals(other.ownerClass) && name.equals(other.name)
                && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final int hashCode() {
        Object receiver = this.receiver;
        // Combines the same fields as equals with multiplier 31, with 1231/1237 for the flag, so
        // equal keys always get equal hashes.
        int i = (receiver != null ? receiver.hashCode() : 0) * 31;
        return ((HashUtil.hashString(HashUtil.hashString((ownerClass.hashCode() + i) * 31, 31, name), 31, signature)
                + (isSynthetic ? 1231 : 1237)) * 31 + arity) * 31 + variant;
    }

    @Override
    public final String toString() {
        // getClass acts only as a null check on the holder.
        ReflectionHolder.INSTANCE.getClass();
        return Reflection.renderLambdaToString(this);
    }
}
