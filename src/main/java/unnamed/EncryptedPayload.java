/*
 * Both fields are final and set only by the constructor. The signature is kept apart from data, as
 * a detached signature is.
 */
package unnamed;

/**
 * What the card codec gives back: the card data (clear text, or an armored message) and its
 * armored detached signature.
 */
public final class EncryptedPayload {
    public final String data;
    public final String signature;

    public EncryptedPayload(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }
}
