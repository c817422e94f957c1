/*
 * Checked exception whose message is the failure code itself, so the code and the message are one
 * string.
 */
package unnamed;

/**
 * A key could not be unlocked. The message is the code (KEY_PASSWORD_MISSING, NO_PRIMARY_KEY,
 * KEY_UNLOCK_FAILED), which the sign-in and sync messages show.
 */
public final class KeyUnlockException extends Exception {
    public KeyUnlockException(String code, Throwable cause) {
        super(code, cause);
    }
}
