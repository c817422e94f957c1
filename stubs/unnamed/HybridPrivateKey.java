package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.MLKEMPrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

/**
 * Stands in for BouncyCastle's XWingPrivateKeyParameters (the seed, both private keys and the
 * X25519 public key), whose constructor takes the ML-KEM public key too.
 */
public final class HybridPrivateKey extends AsymmetricKeyParameter {
    public final byte[] seed;
    public final MLKEMPrivateKeyParameters kyberPrivateKey;
    public final X25519PrivateKeyParameters xdhPrivateKey;
    public final X25519PublicKeyParameters xdhPublicKey;

    public HybridPrivateKey(byte[] seed, MLKEMPrivateKeyParameters kyberPrivateKey, X25519PrivateKeyParameters xdhPrivateKey,
            X25519PublicKeyParameters xdhPublicKey) {
        super(true);
        this.seed = seed;
        this.kyberPrivateKey = kyberPrivateKey;
        this.xdhPrivateKey = xdhPrivateKey;
        this.xdhPublicKey = xdhPublicKey;
    }
}
