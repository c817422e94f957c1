package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's MeasureResult, what MeasureScope.layout gives back: the measured width
 * (version) and height (size), the alignment-line map, the rulers block (source) and placeChildren
 * (clear), under the names SyncSnapshot, the first commit's MeasureResult, implements them.
 */
public interface MeasureResult {
    Function1 getSource();

    int getVersion();

    int getSize();

    Map getMap();

    void clear();
}
