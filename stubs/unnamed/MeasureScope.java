package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's MeasureScope: reports a measured size with its alignment lines and the
 * block that places the children.
 */
public interface MeasureScope extends MeasurePassState {
    MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement);
}
