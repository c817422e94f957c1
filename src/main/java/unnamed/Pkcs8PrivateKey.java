/*
 * PrivateKey over ML-DSA private parameters that builds its PKCS#8 DER encoding on first request
 * and keeps it. Equality compares those encodings, and the hash comes from the matching public
 * key.
 */
package unnamed;

import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.jcajce.provider.asymmetric.mldsa.BCMLDSAPublicKey;
import org.bouncycastle.crypto.params.MLDSAParameters;
import org.bouncycastle.crypto.params.MLDSAPrivateKeyParameters;
import org.bouncycastle.crypto.params.MLDSAPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;

public final class Pkcs8PrivateKey implements PrivateKey, Key {
   /**
    * Being transient, these fields are skipped by default Java serialization.
    */
   public transient String algorithm;
   public transient byte[] encoded;
   public transient MLDSAPrivateKeyParameters keyParameter;
   public transient ASN1Set attributes;

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof Pkcs8PrivateKey) {
         Pkcs8PrivateKey other = (Pkcs8PrivateKey)o;
         // Both sides are encoded through getEncoded, so keys with the same parameters and
         // attributes compare equal even if one had no cached bytes yet.
         return Arrays.areEqual(this.getEncoded(), other.getEncoded());
      } else {
         return false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return this.algorithm;
   }

   @Override
   public final byte[] getEncoded() {
      byte[] encoded = this.encoded;
      if (encoded == null) {
         AsymmetricKeyParameter keyParameter = this.keyParameter;
         ASN1Set attributes = this.attributes;
         encoded = null;
         // A parameter that is not private is passed to Checks.report, and the method returns null
         // without caching anything.
         if (!keyParameter.isPrivate()) {
            Checks.report("public key found");
            return null;
         }

         try {
            // A failure here is swallowed and leaves encoded null; that null is stored, so the
            // next call tries the encoding again.
            encoded = PrivateKeyInfoFactory.createPrivateKeyInfo(keyParameter, attributes).getEncoded("DER");
         } catch (Exception ignored) {
            // an encoding failure leaves the key without an encoded form
         }

         this.encoded = encoded;
      }

      // Returns a copy, so a caller that changes the array cannot alter the cached encoding.
      return Arrays.clone(encoded);
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      // Rebuilds the public key from the parameter set and the public bytes and uses its hash, so
      // the result depends only on the public half.
      MLDSAPrivateKeyParameters keyParameter = this.keyParameter;
      MLDSAParameters parameterSet = keyParameter.getParameters();
      byte[] publicKey = keyParameter.getPublicKey();
      MLDSAPublicKeyParameters publicParams = new MLDSAPublicKeyParameters(parameterSet, publicKey);
      BCMLDSAPublicKey wrapper = new BCMLDSAPublicKey(publicParams);
      return wrapper.hashCode();
   }
}
