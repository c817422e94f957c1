package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Stands in for the key-parameter base class of BouncyCastle's newer post-quantum schemes (as
 * org.bouncycastle.pqc.crypto.ntruplus.NTRUPlusKeyParameters, absent from the bcprov this build
 * uses): an AsymmetricKeyParameter that keeps its parameter set.
 */
public abstract class KeyMaterial extends AsymmetricKeyParameter {
    public final KeyParameters parameters;

    public KeyMaterial(KeyParameters parameters, boolean isPrivate) {
        super(isPrivate);
        this.parameters = parameters;
    }
}
