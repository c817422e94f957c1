package unnamed;

/**
 * Stands in for BouncyCastle's DefaultXMSSMTOid (org.bouncycastle.crypto.signers.xmss), whose constructor is
 * private: an XMSS MT parameter set's number and name, as ProviderUtils files them in a lookup table.
 */
public final class TaggedEntry {
    private final int oid;
    private final String stringRepresentation;

    public TaggedEntry(int oid, String stringRepresentation) {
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
