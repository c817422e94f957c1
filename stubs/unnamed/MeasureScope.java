package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's MeasureScope (a Density too): reports a measured size
 * with its alignment lines and the block that places the children. The defaults are what the
 * stand-in measures with: left to right, density 1, and no subcomposition.
 */
public interface MeasureScope extends MeasurePassState {
    MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement);

    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    /** Density.density and fontScale: the stand-in measures at density 1. */
    default float getDensity() {
        return 1.0f;
    }

    default float getFontScale() {
        return 1.0f;
    }

    /**
     * SubcomposeMeasureScope.subcompose(slotId, content): the measurables the slot's content
     * composes into; the stand-in composes no slot content, so there are none.
     */
    default List subcompose(Function2 content, Object slotId) {
        return Collections.emptyList();
    }
}
