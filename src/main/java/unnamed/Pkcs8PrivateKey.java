package unnamed;

import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class Pkcs8PrivateKey implements PrivateKey, Key {
   /**
    * Transient fields are skipped by default Java serialization.
    */
   public transient String algorithm;
   public transient byte[] encoded;
   public transient PrivateKeyParams keyParameter;
   public transient ASN1Set attributes;

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof Pkcs8PrivateKey) {
         Pkcs8PrivateKey other = (Pkcs8PrivateKey)o;
         return ByteArrays.areEqual(this.getEncoded(), other.getEncoded());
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
      // The DER form is built on first use and stored. A public key parameter is reported and
      // yields null without storing anything. An encoding failure stores null, so the next call
      // tries again.
      if (encoded == null) {
         AsymmetricKeyParameter keyParameter = this.keyParameter;
         ASN1Set attributes = this.attributes;
         encoded = null;
         if (!keyParameter.isPrivate()) {
            ErrorReporter.report("public key found");
            return null;
         }

         try {
            encoded = KeyInfoFactory.createPrivateKeyInfo(keyParameter, attributes).getEncoded("DER");
         } catch (Exception ignored) {
            // an encoding failure leaves the key without an encoded form
         }

         this.encoded = encoded;
      }

      return ByteArrays.copy(encoded);
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      PrivateKeyParams keyParameter = this.keyParameter;
      KeyParamSet parameterSet = (KeyParamSet)keyParameter.parameters;
      byte[] publicKey = keyParameter.getPublicKey();
      PublicKeyParams publicParams = new PublicKeyParams(parameterSet, publicKey);
      PublicKeyWrapper wrapper = new PublicKeyWrapper();
      wrapper.keyParameter = publicParams;
      wrapper.algorithm = TextUtil.normalize(((KeyParamSet)publicParams.parameters).name);
      return wrapper.hashCode();
   }
}
