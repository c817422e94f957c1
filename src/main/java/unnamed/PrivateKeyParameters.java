package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

/**
 * Private key parameters whose expected length is derived from the given
 * parameter set.
 */
public final class PrivateKeyParameters extends AsymmetricKeyParameter {

    public final RainbowParams params;

    public final byte[] keyBytes;

    public PrivateKeyParameters(RainbowParams params, byte[] keyBytes) {
        super(true);

        int length = keyBytes.length;
        int numberOfBytes = 48;

        // Without the seed-only flag, packed key material follows the 48 bytes
        if (!params.seedOnly) {
            int layers = params.layers;
            byte oil = params.oil;
            int extraTerm = (oil << 2) * params.extra;
            byte vinegar = params.vinegar;
            int mixedTerm = vinegar * oil;
            // The sum is halved and rounded up. With oil 2, vinegar 3, extra 1 and layers 1, the
            // sum is 56, giving 48 + 28 = 76 bytes. Seed-only keys must be exactly 48 bytes.
            numberOfBytes = 48 + (((vinegar * vinegar + mixedTerm + mixedTerm) * oil + extraTerm + mixedTerm) * layers + 1 >> 1);
        }

        if (length != numberOfBytes) {
            Checks.invalidArgument("'privateKey' has invalid length");
            throw null;
        }

        this.keyBytes = Arrays.clone(keyBytes);
        this.params = params;
    }
}
