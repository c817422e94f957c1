/*
 * Thin forwarders to AppHelpers. decrypt passes a message with its detached signature, the
 * decryption keys and the verifier keys; verify checks a signature over raw bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * OpenPGP operations on unlocked keys, handed to AppHelpers' BouncyCastle code.
 */
public final class PgpCrypto {
    public final DecryptionResult decrypt(String message, String signature, List<SigningKeyHolder> decryptionKeys, List<VerifierKey> verifierKeys) {
        // The decryption keys are copied into a new ArrayList first, so the list AppHelpers
        // receives is not the caller's own.
        return AppHelpers.decryptMessage(message, signature, new ArrayList<>(decryptionKeys), verifierKeys);
    }

    public static SignatureStatus verify(byte[] content, String signature, List<VerifierKey> verifierKeys, boolean canonicalize, boolean strictLineEndings) {
        return AppHelpers.verifySignature(content, signature, verifierKeys, canonicalize, strictLineEndings);
    }
}
