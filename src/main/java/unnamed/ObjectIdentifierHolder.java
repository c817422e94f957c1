package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Adds no behavior; everything comes from ObjectIdentifierBase.
 */
public final class ObjectIdentifierHolder extends ObjectIdentifierBase {
    public ObjectIdentifierHolder(ASN1ObjectIdentifier objectIdentifier) {
        super(objectIdentifier);
    }
}
