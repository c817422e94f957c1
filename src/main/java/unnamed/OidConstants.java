/*
 * Three ASN.1 object identifiers that share the arc 1.2.410.200004.1 and differ in the last
 * number; the third is built through a static helper.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
  public static final ASN1ObjectIdentifier primaryOid = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
  public static final ASN1ObjectIdentifier secondaryOid = new ASN1ObjectIdentifier("1.2.410.200004.1.7");
  public static final ASN1ObjectIdentifier tertiaryOid = createTertiaryOid();

  static ASN1ObjectIdentifier createTertiaryOid() {
    return new ASN1ObjectIdentifier("1.2.410.200004.1.15");
  }
}
