/*
 * A DER bit string copied from another bit string's bytes and pad bits, whose text form shows its
 * integer value in hex, for example "NetscapeCertType: 0x80" for the value 128.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.DERBitString;

public final class NetscapeCertTypeString extends DERBitString {
    public NetscapeCertTypeString(ASN1BitString bitString) {
        super(bitString.getBytes(), bitString.getPadBits());
    }

    @Override
    public final String toString() {
        return "NetscapeCertType: 0x" + Integer.toHexString(intValue());
    }
}
