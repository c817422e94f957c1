package unnamed;

/**
 * Stands in for the parameter set of BouncyCastle's Snova signature scheme
 * (org.bouncycastle.pqc.crypto.snova.SnovaParameters), which keeps these values private: the
 * numbers PrivateKeyParameters reads to work out the private-key length.
 */
public final class RainbowParams {
    public boolean seedOnly;
    public int layers;
    public byte oil;
    public int extra;
    public byte vinegar;
}
