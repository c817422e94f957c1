// Stands in for the per-root map maker of CachingFilter's memo (jsoup's k -> new IdentityHashMap<>()
// in StructuralEvaluator, lambda kind 21).
package unnamed;

import java.util.IdentityHashMap;
import java.util.function.Function;

public final class FilterSupplier implements Function {
    public final byte kind;

    public FilterSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return new IdentityHashMap();
    }
}
