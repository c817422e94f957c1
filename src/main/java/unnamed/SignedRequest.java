/*
 * Holds the encrypted text and the detached signature over its plaintext, both final and set only
 * here.
 */
package unnamed;

/**
 * An encrypted card to decrypt, whose detached signature covers the plaintext.
 */
public final class SignedRequest {
    public final String data;
    public final String signature;

    public SignedRequest(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }
}
