package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Stands in for the private-key parameters of a BouncyCastle post-quantum scheme whose JCA key
 * ParameterizedPrivateKey copies: the encoded key and its named parameter set.
 */
public final class ParameterizedKeyData extends AsymmetricKeyParameter {
    public final byte[] encoded;
    public final ParameterSpec parameters;

    public ParameterizedKeyData(ParameterSpec parameters, byte[] encoded) {
        super(true);
        this.parameters = parameters;
        this.encoded = encoded;
    }
}
