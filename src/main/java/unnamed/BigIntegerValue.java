/*
 * Wraps a BigInteger as a finite field of dimension 1 whose characteristic is that number. Two
 * instances are equal and hash alike exactly when their wrapped values are equal, since equals and
 * hashCode both delegate to the BigInteger.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.field.FiniteField;

/**
 * A FiniteField of dimension 1 whose characteristic is the wrapped value.
 */
public final class BigIntegerValue implements FiniteField {
    public final BigInteger value;

    public BigIntegerValue(BigInteger bigInteger) {
        // The value is stored as given with no null check, and equals and hashCode both
        // dereference it.
        this.value = bigInteger;
    }

    @Override
    public final int getDimension() {
        return 1;
    }

    @Override
    public final BigInteger getCharacteristic() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BigIntegerValue)) {
            return false;
        }
        return this.value.equals(((BigIntegerValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
