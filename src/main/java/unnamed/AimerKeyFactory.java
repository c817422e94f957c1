/*
 * Key factory for the six AIMer parameter sets. The OID set goes to the base SPI, and
 * generatePrivate and generatePublic decode key info through the library's PQC key factories and
 * wrap the resulting parameters in PrivateKeyWrapper or PublicKeyHolder. engineGetKeySpec turns
 * those wrappers back into PKCS#8 or X.509 specs from their encodings, and engineTranslateKey
 * passes the same two types through untouched.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.aimer.AIMerPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

public final class AimerKeyFactory
        extends BaseKeyFactorySpi {
    /**
     * Raw set of the accepted algorithm OIDs, filled by the static block before the constructor
     * hands it to the base class.
     */
    public static final HashSet supportedOids = new HashSet();

    static
    {
        supportedOids.add(BCObjectIdentifiers.aimer_128f);
        supportedOids.add(BCObjectIdentifiers.aimer_128s);
        supportedOids.add(BCObjectIdentifiers.aimer_192f);
        supportedOids.add(BCObjectIdentifiers.aimer_192s);
        supportedOids.add(BCObjectIdentifiers.aimer_256f);
        supportedOids.add(BCObjectIdentifiers.aimer_256s);
    }

    public AimerKeyFactory()
    {
        super(supportedOids);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException
    {
        // Private keys export only as PKCS#8 and public keys only as X.509. Any other requested
        // spec falls through to the unknown-specification error below, while a key of neither type
        // fails at once with the unsupported-type error.
        if (key instanceof PrivateKeyWrapper)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(((PrivateKeyWrapper) key).getEncoded());
            }
        }
        else if (key instanceof PublicKeyHolder)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(((PublicKeyHolder) key).getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException(MessageText.build(key, new StringBuilder("Unsupported key type: "), "."));
        }
        throw new InvalidKeySpecException(SpecMessages.format("Unknown key specification: ", keySpec, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException
    {
        if (key instanceof PrivateKeyWrapper)
        {
            return key;
        }
        else if (key instanceof PublicKeyHolder)
        {
            return key;
        }

        KeyErrors.fail("Unsupported key type");
        return null;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
            throws IOException
    {
        PrivateKeyWrapper key = new PrivateKeyWrapper();
        // The attributes come from the PKCS#8 structure itself, not from the decoded parameters,
        // so the two are set separately.
        key.attributes = keyInfo.getAttributes();
        // If the PQC factory returns any other parameter type, this cast throws
        // ClassCastException.
        key.keyParams = (PrivateKeyData) PrivateKeyFactory.createKey(keyInfo);

        return key;
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
            throws IOException
    {
        PublicKeyHolder key = new PublicKeyHolder();
        key.keyParams = (AIMerPublicKeyParameters) PublicKeyFactory.createKey(keyInfo);

        return key;
    }
}
