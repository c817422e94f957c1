package unnamed;

/**
 * Stands in for BouncyCastle's DefaultXMSSOid (org.bouncycastle.crypto.signers.xmss), whose constructor is
 * private: an XMSS parameter set's number and name, as ProviderUtils files them in a lookup table.
 */
public final class NumberedEntry {
    private final int oid;
    private final String stringRepresentation;

    public NumberedEntry(int oid, String stringRepresentation) {
        this.oid = oid;
        this.stringRepresentation = stringRepresentation;
    }

    public int getOid() {
        return oid;
    }

    @Override
    public String toString() {
        return stringRepresentation;
    }
}
