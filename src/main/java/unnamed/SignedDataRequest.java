/*
 * Holds the clear text and its detached signature in final fields, set once by the constructor.
 */
package unnamed;

/**
 * A clear card whose detached text-mode signature is to be checked.
 */
public final class SignedDataRequest {
    public final String data;
    public final String signature;

    public SignedDataRequest(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }
}
