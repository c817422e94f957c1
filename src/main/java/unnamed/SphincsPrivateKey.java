/*
 * SPHINCS-256 private key that compares by OID and raw key data, hashes by OID alone, and encodes
 * to PKCS#8. It uses the library factory when a tree digest is set and a hand-built PrivateKeyInfo
 * otherwise.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
   public transient ASN1ObjectIdentifier oid;
   public transient ASN1Set attributes;
   public transient SPHINCSPrivateKeyParameters key;

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof SphincsPrivateKey) {
         SphincsPrivateKey other = (SphincsPrivateKey)o;
         // Uses & rather than &&, so the key data is compared even when the OIDs differ; both must
         // match for equality.
         return this.oid.equals(other.oid) & Arrays.areEqual(this.key.getKeyData(), other.key.getKeyData());
      } else {
         return false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return "SPHINCS-256";
   }

   @Override
   public final byte[] getEncoded() {
      try {
         SPHINCSKeyParameters params = this.key;
         ASN1Object object;
         // With a tree digest, the factory builds the info. Without one, the algorithm identifier
         // is built from the sphincs256 OID with this key's OID as its parameter, and the raw key
         // data goes into an octet string.
         if (params.getTreeDigest() != null) {
            object = PrivateKeyInfoFactory.createPrivateKeyInfo(params, this.attributes);
         } else {
            AlgorithmIdentifier identifier = new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams(new AlgorithmIdentifier(this.oid)));
            object = new PrivateKeyInfo(identifier, new DEROctetString(this.key.getKeyData()), this.attributes);
         }

         return object.getEncoded();
      } catch (IOException e) {
         // An encoding failure returns null instead of throwing.
         return null;
      }
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      // Keys that are equal share an OID, so they also share this hash.
      return this.oid.hashCode();
   }
}
