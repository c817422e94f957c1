package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for a Saver's save function (SaverScope, value) -> saved; kind 20 is ScrollState's: the
 * scroll value.
 */
public final class MinSpecProvider implements Function2 {
    public final byte kind;

    public MinSpecProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saverScope, Object value) {
        return ((ScrollableState) value).maxSize.getIntValue();
    }
}
