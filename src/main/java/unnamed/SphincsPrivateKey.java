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

public final class SphincsPrivateKey implements PrivateKey, Key {
   public transient ASN1ObjectIdentifier oid;
   public transient ASN1Set attributes;
   public transient SphincsPrivateParams key;

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof SphincsPrivateKey) {
         SphincsPrivateKey other = (SphincsPrivateKey)o;
         // Uses non-short-circuit & so that both comparisons always run.
         return this.oid.equals(other.oid) & ByteArrays.areEqual(ByteArrays.copy(this.key.keyData), ByteArrays.copy(other.key.keyData));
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
         SphincsKeyParams params = this.key;
         ASN1Object object;
         if (params.algorithmParameters != null) {
            object = KeyInfoFactory.createPrivateKeyInfo(params, this.attributes);
         } else {
            AlgorithmIdentifier identifier = new AlgorithmIdentifier(PqcOids.sphincs256, new SphincsAlgorithmParams(new AlgorithmIdentifier(this.oid)));
            object = new PrivateKeyInfo(identifier, new DEROctetString(ByteArrays.copy(this.key.keyData)), this.attributes);
         }

         return object.getEncoded();
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      return this.oid.hashCode();
   }
}
