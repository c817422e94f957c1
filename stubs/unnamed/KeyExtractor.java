package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for kotlin-stdlib's filterNotNull() predicate `{ it == null }` (kind 25), which
 * FilteringSequence drops matches of (AppHelpers.decryptMessage).
 */
public final class KeyExtractor implements Function1<Object, Boolean> {
    public final byte kind;

    public KeyExtractor(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object value) {
        return value == null;
    }
}
