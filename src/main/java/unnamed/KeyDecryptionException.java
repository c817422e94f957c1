/*
 * Checked exception; the message and cause go unchanged to Exception.
 */
package unnamed;

/**
 * The passphrase did not open a secret key of the ring.
 */
public final class KeyDecryptionException extends Exception {
    public KeyDecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
