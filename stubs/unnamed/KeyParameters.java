package unnamed;

/**
 * Stands in for the parameter set of BouncyCastle's newer post-quantum schemes (absent from the
 * bcprov this build uses): the private-key length that PrivateKeyBytes checks.
 */
public final class KeyParameters {
    public int privateKeyLength;
}
