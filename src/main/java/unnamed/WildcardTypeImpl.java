/*
 * Implements java.lang.reflect.WildcardType with exactly one upper bound and at most one lower
 * bound; when a lower bound is present, the upper bound must be Object. The constructor rejects
 * any other shape through Errors.invalidArgument.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            Errors.invalidArgument();
            throw null;
        }
        if (upperBounds.length != 1) {
            Errors.invalidArgument();
            throw null;
        }
        if (lowerBounds.length == 1) {
            // getClass throws NullPointerException for a null bound before requireType runs.
            lowerBounds[0].getClass();
            CoroutineUtils.requireType(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                Errors.invalidArgument();
                throw null;
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
            return;
        }
        upperBounds[0].getClass();
        CoroutineUtils.requireType(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = upperBounds[0];
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType && CoroutineUtils.typesEqual(this, (WildcardType)other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            // A fresh array on each call, so callers cannot change the stored bound through it.
            return new Type[]{type};
        }
        return CoroutineUtils.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Addition binds before XOR: with lower bound L and upper U the hash is (L.hashCode() +
        // 31) ^ (U.hashCode() + 31); without a lower bound it is 1 ^ (U.hashCode() + 31).
        return (type != null ? ((Object)type).hashCode() + 31 : 1) ^ this.upperBound.hashCode() + 31;
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + CoroutineUtils.typeName(type);
        }
        // An Object upper bound with no lower bound prints as a bare ?.
        if (this.upperBound == Object.class) {
            return "?";
        }
        return "? extends " + CoroutineUtils.typeName(this.upperBound);
    }
}
