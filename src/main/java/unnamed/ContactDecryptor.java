/*
 * Turns a card request into a DecryptedPayload of text plus a validity flag, chosen by the
 * request's type. Unsigned encrypted data is decrypted with no signature check, signed encrypted
 * data is decrypted and checked in one call, and clear signed text is only verified. All three
 * paths use the keys taken from the keyring at construction.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens contact cards with the keyring: decrypts encrypted cards and checks detached signatures.
 * Clear signed cards were signed in text mode with trailing whitespace trimmed (SignOnlyPayload),
 * encrypted ones over the plain bytes, so each is checked the way it was signed.
 */
public final class ContactDecryptor {
    public final ArrayList<SigningKeyHolder> decryptionKeys;
    public final List<VerifierKey> verificationKeys;

    public ContactDecryptor(Keyring keyring) {
        // decryptionKeys is a new list holding the keyring's keys, while verificationKeys is the
        // keyring's own list.
        this.decryptionKeys = new ArrayList<>(keyring.decryptionKeys);
        this.verificationKeys = keyring.verificationKeys;
    }

    public final Object decrypt(Object request) {
        if (request instanceof UnsignedRequest) {
            DecryptionResult result = AppHelpers.decryptMessage(((UnsignedRequest) request).data, null, decryptionKeys, verificationKeys);
            // An unsigned card is never marked verified, whatever the decryption result holds.
            return new DecryptedPayload(new String(result.data, StandardCharsets.UTF_8), false);
        }
        if (request instanceof SignedRequest) {
            SignedRequest signed = (SignedRequest) request;
            DecryptionResult result = AppHelpers.decryptMessage(signed.data, signed.signature, decryptionKeys, verificationKeys);
            // Only SIGNED_AND_VALID counts as verified; any other status gives false, not an
            // error.
            return new DecryptedPayload(new String(result.data, StandardCharsets.UTF_8), result.status == SignatureStatus.SIGNED_AND_VALID);
        }
        // Any request that is neither unsigned nor signed is cast to SignedDataRequest, so a
        // different type throws ClassCastException.
        SignedDataRequest signedData = (SignedDataRequest) request;
        // The text is verified as its UTF-8 bytes and returned unchanged.
        SignatureStatus status = AppHelpers.verifySignature(signedData.data.getBytes(StandardCharsets.UTF_8), signedData.signature, verificationKeys, true, true);
        return new DecryptedPayload(signedData.data, status == SignatureStatus.SIGNED_AND_VALID);
    }
}
