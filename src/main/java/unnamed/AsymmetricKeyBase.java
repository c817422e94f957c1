package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class AsymmetricKeyBase extends AsymmetricKeyParameter implements KeyParameterTag {
  /**
   * z is passed on as the private-key flag of AsymmetricKeyParameter, true for private keys.
   */
  public AsymmetricKeyBase(boolean z) {
    super(z);
  }
}
