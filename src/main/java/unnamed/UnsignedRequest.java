/*
 * Holds one encrypted payload as a string, stored exactly as given.
 */
package unnamed;

/**
 * An encrypted card to decrypt, with no signature to check.
 */
public final class UnsignedRequest {
    public final String data;

    public UnsignedRequest(String data) {
        this.data = data;
    }
}
