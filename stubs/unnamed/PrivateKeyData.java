package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Stands in for the private-key parameters of a BouncyCastle post-quantum signature scheme whose
 * JCA key PrivateKeyWrapper copies: the key bytes and the algorithm they belong to.
 */
public final class PrivateKeyData extends AsymmetricKeyParameter {
    public final byte[] keyBytes;
    public final AlgorithmIdentifier algorithm;

    public PrivateKeyData(AlgorithmIdentifier algorithm, byte[] keyBytes) {
        super(true);
        this.algorithm = algorithm;
        this.keyBytes = keyBytes;
    }
}
