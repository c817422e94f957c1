package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the merged default-factory lambda DefaultCodecs.defaultCodec is built with (kind 13;
 * a composition local nothing reads): its default is not known, so the stand-in gives none.
 */
public final class ByteCodec implements Function0 {
    public final byte kind;

    public ByteCodec(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
