/*
 * Both fields are final and set once by the constructor; status tells how the check over data came
 * out.
 */
package unnamed;

/**
 * The decrypted bytes and the status of the signature checked over them.
 */
public final class DecryptionResult {
    public final byte[] data;
    public final SignatureStatus status;

    public DecryptionResult(byte[] data, SignatureStatus status) {
        this.data = data;
        this.status = status;
    }
}
