/*
 * Stores a solved verification token and its type as UTF-8 bytes under two fixed keys in the given
 * store.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Kind 1 keeps a solved human-verification token and its type in the secret store, where the
 * token source of the API client reads them for the requests that follow.
 */
public final class VerificationLauncher implements Function2 {
    public final SecureTokenStore store;
    public final byte kind;

    public VerificationLauncher(SecureTokenStore store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object token, Object tokenType) {
        // Both arguments must be Strings. The token is saved first, so a non-String tokenType
        // fails only after the token is already written.
        store.saveBytes("hv_token", StringsKt.encodeToByteArray((String) token));
        store.saveBytes("hv_token_type", StringsKt.encodeToByteArray((String) tokenType));
        return Unit.INSTANCE;
    }
}
