package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.util.PBKDFConfig;

/**
 * Adds no behavior; everything comes from PBKDFConfig.
 */
public final class ObjectIdentifierHolder extends PBKDFConfig {
    public ObjectIdentifierHolder(ASN1ObjectIdentifier objectIdentifier) {
        super(objectIdentifier);
    }
}
