package unnamed;

/**
 * Stands in for the BouncyCastle parameter set TaggedHolder kind 27 checks public keys against:
 * how many keys and the length of each.
 */
public final class PublicKeyParams {
    public final int keyCount;
    public final int keyLength;

    public PublicKeyParams(int keyCount, int keyLength) {
        this.keyCount = keyCount;
        this.keyLength = keyLength;
    }
}
