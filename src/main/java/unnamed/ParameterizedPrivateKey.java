/*
 * PrivateKey backed by ParameterizedKeyData plus attributes, encoded as a PKCS#8 PrivateKeyInfo.
 * Equality compares the key's encoded bytes, while the hash comes from the parameter spec named by
 * the algorithm.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

public final class ParameterizedPrivateKey implements PrivateKey, Key {
  public transient ParameterizedKeyData keyParams;
  public transient ASN1Set attributes;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ParameterizedPrivateKey) {
      ParameterizedPrivateKey other = (ParameterizedPrivateKey) obj;
      // Compares the content of the encoded arrays, not references.
      return Arrays.areEqual(Arrays.clone(this.keyParams.encoded), Arrays.clone(other.keyParams.encoded));
    }
    return false;
  }

  @Override
  public final String getAlgorithm() {
    return this.keyParams.parameters.name;
  }

  @Override
  public final byte[] getEncoded() {
    try {
      return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyParams, this.attributes).getEncoded();
    } catch (IOException e) {
      // Encoding failure yields null rather than an exception.
      return null;
    }
  }

  @Override
  public final String getFormat() {
    return "PKCS#8";
  }

  @Override
  public final int hashCode() {
    String algorithm = this.keyParams.parameters.name;
    // Lowercasing makes the lookup case-insensitive, and keys with the same parameter set hash
    // alike whatever their bytes.
    return ((ParameterSpec) ParameterSpec.BY_NAME.get(Strings.toLowerCase(algorithm))).hashCode();
  }
}
