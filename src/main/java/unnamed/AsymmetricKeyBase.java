/*
 * Abstract Bouncy Castle key parameter that can also encode itself; the constructor flag marks
 * private keys.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Encodable;

public abstract class AsymmetricKeyBase extends AsymmetricKeyParameter implements Encodable {
  public AsymmetricKeyBase(boolean z) {
    super(z);
  }
}
