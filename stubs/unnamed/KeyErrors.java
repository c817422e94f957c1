package unnamed;

import java.security.InvalidKeyException;

/**
 * Stands in for the outlined throw of BouncyCastle's key factories: an unusable key is rejected
 * with an InvalidKeyException carrying the message.
 */
public final class KeyErrors {
    private KeyErrors() {
    }

    public static void fail(String message) throws InvalidKeyException {
        throw new InvalidKeyException(message);
    }
}
