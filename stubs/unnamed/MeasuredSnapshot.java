// Stands in for Compose's MeasureResult as SyncSnapshot implements it: two sizes (version, size), the
// alignment-line map, the rulers block (source) and placeChildren (clear).
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface MeasuredSnapshot {
    Function1 getSource();

    int getVersion();

    int getSize();

    Map getMap();

    void clear();
}
