/*
 * Private key material that stores its own copy of the key bytes. The bytes are accepted only when
 * their length equals the private key length of the parameters; any other length is rejected
 * through Checks.invalidArgument.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

public final class PrivateKeyBytes extends KeyMaterial
{
    public final byte[] keyBytes;
    
    public PrivateKeyBytes(final KeyParameters parameters, final byte[] array) {
        super(parameters, true);
        if (array.length == parameters.privateKeyLength) {
            // The clone keeps later changes to the caller's array out of the stored key.
            this.keyBytes = Arrays.clone(array);
            return;
        }
        Checks.invalidArgument("'sk' has invalid length");
        throw null;
    }
}
