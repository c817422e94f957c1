package unnamed;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.pqc.crypto.aimer.AIMerPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.util.Strings;

/**
 * Stands in for BouncyCastle's AIMer JCA public key (BCAIMerPublicKey), whose parameters
 * AimerKeyFactory sets through a field: bcprov's class keeps them private.
 */
public final class PublicKeyHolder implements PublicKey {
    public transient AIMerPublicKeyParameters keyParams;

    @Override
    public String getAlgorithm() {
        return Strings.toUpperCase(keyParams.getParameters().getName());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509";
    }
}
