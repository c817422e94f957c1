package unnamed;

import kotlin.jvm.functions.Function1;

import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;

/**
 * Stands in for the predicate `{ it is PGPPublicKeyEncryptedData }` that kotlin-stdlib's inline
 * filterIsInstance() leaves in its caller (AppHelpers.decryptMessage).
 */
public final class PolicyHolder implements Function1<Object, Boolean> {
    public static final PolicyHolder DEFAULT = new PolicyHolder();

    @Override
    public Boolean invoke(Object value) {
        return value instanceof PGPPublicKeyEncryptedData;
    }
}
