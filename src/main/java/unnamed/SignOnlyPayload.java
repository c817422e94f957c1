/*
 * A value type holding one plaintext string. Two instances are equal exactly when their plaintexts
 * are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignOnlyPayload implements Payload {
    public final String plaintext;

    public SignOnlyPayload(String str) {
        this.plaintext = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignOnlyPayload)) {
            return false;
        }
        SignOnlyPayload signOnlyPayload = (SignOnlyPayload) obj;
        // Intrinsics.areEqual also treats two null plaintexts as equal.
        if (Intrinsics.areEqual(this.plaintext, signOnlyPayload.plaintext)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Needs a non-null plaintext; hashing a null one throws a NullPointerException.
        return this.plaintext.hashCode();
    }

    public final String toString() {
        return HashCombiner.concat("SignOnly(plaintext=", this.plaintext, ")");
    }
}
