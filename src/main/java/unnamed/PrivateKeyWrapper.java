/*
 * PrivateKey over PrivateKeyData and attributes, encoded as a PKCS#8 PrivateKeyInfo. Equality and
 * hash both use the content of keyBytes, so equal keys hash alike. The algorithm name is mapped
 * from the key's algorithm OID.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;

public final class PrivateKeyWrapper implements PrivateKey, Key {
  public transient PrivateKeyData keyParams;
  public transient ASN1Set attributes;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PrivateKeyWrapper) {
      PrivateKeyWrapper other = (PrivateKeyWrapper) obj;
      return Arrays.areEqual(Arrays.clone(this.keyParams.keyBytes), Arrays.clone(other.keyParams.keyBytes));
    }
    return false;
  }

  @Override
  public final String getAlgorithm() {
    // The algorithm field is cast to AlgorithmIdentifier, and AlgorithmNames turns its OID into a
    // name.
    return AlgorithmNames.nameOf(((AlgorithmIdentifier) this.keyParams.algorithm).getAlgorithm());
  }

  @Override
  public final byte[] getEncoded() {
    try {
      return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyParams, this.attributes).getEncoded();
    } catch (IOException e) {
      // IOException during encoding yields null rather than an exception.
      return null;
    }
  }

  @Override
  public final String getFormat() {
    return "PKCS#8";
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(Arrays.clone(this.keyParams.keyBytes));
  }
}
