package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.MLKEMPublicKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

/**
 * Stands in for BouncyCastle's XWingPublicKeyParameters (ML-KEM-768 + X25519), whose two-key
 * constructor is package-private.
 */
public final class HybridPublicKey extends AsymmetricKeyParameter {
    public final MLKEMPublicKeyParameters kyberPublicKey;
    public final X25519PublicKeyParameters xdhPublicKey;

    public HybridPublicKey(MLKEMPublicKeyParameters kyberPublicKey, X25519PublicKeyParameters xdhPublicKey) {
        super(false);
        this.kyberPublicKey = kyberPublicKey;
        this.xdhPublicKey = xdhPublicKey;
    }
}
