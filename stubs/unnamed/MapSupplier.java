// Stands in for the supplier of CachingFilter's per-thread memo map (jsoup's IdentityHashMap::new in
// StructuralEvaluator, lambda kind 6).
package unnamed;

import java.util.IdentityHashMap;
import java.util.function.Supplier;

public final class MapSupplier implements Supplier {
    public final byte kind;

    public MapSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new IdentityHashMap();
    }
}
