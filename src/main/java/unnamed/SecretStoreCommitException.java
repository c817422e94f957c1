/*
 * IllegalStateException for secret-store commit failures. The constructors either wrap a name in a
 * fixed message, format with String.format or take the message as given.
 */
package unnamed;

public final class SecretStoreCommitException extends IllegalStateException {

    public SecretStoreCommitException(String str) {
        super("secret store commit failed for '" + str + "'");
    }

    public SecretStoreCommitException(String format, Object... args) {
        super(String.format(format, args));
    }

    public SecretStoreCommitException(String message, int marker) {
        super(message);
    }
}
