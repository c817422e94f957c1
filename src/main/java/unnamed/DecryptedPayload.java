/*
 * Both fields are final and set only by the constructor, so the text and its check cannot change
 * after decryption.
 */
package unnamed;

/**
 * A card's text as ContactDecryptor returns it, and whether its signature was valid.
 */
public final class DecryptedPayload {
    public final String data;
    public final boolean verified;

    public DecryptedPayload(String data, boolean verified) {
        this.data = data;
        this.verified = verified;
    }
}
