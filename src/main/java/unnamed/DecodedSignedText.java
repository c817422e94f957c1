/*
 * Immutable pair of a Base64 cleartext and an optional armored signature, compared and hashed by
 * value over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * File: DecodedSignedText.java
 * Represents a signed text decoded from its parts.
 *
 * @property cleartextBase64 The Base64 encoded cleartext.
 * @property armoredSignature The armored signature, or null if not provided.
 */
public final class DecodedSignedText {
    /**
     * Must be non-null, because hashCode dereferences it directly.
     */
    public final String cleartextBase64;

    public final String armoredSignature;

    public DecodedSignedText(String cleartextBase64, String armoredSignature) {
        this.cleartextBase64 = cleartextBase64;
        this.armoredSignature = armoredSignature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DecodedSignedText)) return false;

        DecodedSignedText that = (DecodedSignedText) other;
        // areEqual is null-safe, so two instances with equal cleartext and both signatures null
        // are equal.
        if (!Intrinsics.areEqual(this.cleartextBase64, that.cleartextBase64)) return false;
        return Intrinsics.areEqual(this.armoredSignature, that.armoredSignature);
    }

    @Override
    public final int hashCode() {
        int result = this.cleartextBase64.hashCode();
        result = result * 31;
        // A null signature adds 0; for example, ("a", null) hashes to "a".hashCode() * 31 = 97 *
        // 31 = 3007.
        result = (this.armoredSignature != null) ? result + this.armoredSignature.hashCode() : result + 0;
        return result;
    }

    @Override
    public final String toString() {
        return ProviderUtils.concatFiveStrings("Decoded(cleartextBase64=", cleartextBase64, ", armoredSignature=", armoredSignature, ")");
    }
}
