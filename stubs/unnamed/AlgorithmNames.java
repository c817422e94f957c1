package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Stands in for BouncyCastle's provider-side table of algorithm names by object identifier; here
 * the name is the identifier's dotted form.
 */
public final class AlgorithmNames {
    private AlgorithmNames() {
    }

    public static String nameOf(ASN1ObjectIdentifier oid) {
        return oid.getId();
    }
}
