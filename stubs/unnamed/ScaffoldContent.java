package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the placement block of Compose Material3's Scaffold layout (main content, top bar,
 * snackbar, bottom bar and fab at the offsets ScaffoldMeasurePolicy worked out). The stand-in lays
 * nothing out, so it keeps the measured parts and places nothing.
 */
public final class ScaffoldContent implements Function1 {
    public final IntSize main;
    public final IntSize topBar;
    public final IntSize snackbar;
    public final int width;
    public final IntrinsicMeasurer2 insets;
    public final MeasureScope scope;
    public final int height;
    public final int snackbarOffset;
    public final IntSize bottomBar;
    public final SlotPlacement fabPlacement;
    public final IntSize fab;
    public final Integer fabOffset;

    public ScaffoldContent(IntSize main, IntSize topBar, IntSize snackbar, int width, IntrinsicMeasurer2 insets, MeasureScope scope,
            int height, int snackbarOffset, IntSize bottomBar, SlotPlacement fabPlacement, IntSize fab, Integer fabOffset) {
        this.main = main;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.width = width;
        this.insets = insets;
        this.scope = scope;
        this.height = height;
        this.snackbarOffset = snackbarOffset;
        this.bottomBar = bottomBar;
        this.fabPlacement = fabPlacement;
        this.fab = fab;
        this.fabOffset = fabOffset;
    }

    @Override
    public Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
