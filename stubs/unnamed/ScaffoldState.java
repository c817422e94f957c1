package unnamed;

/**
 * Stands in for the Scaffold's shared content padding (Material3's MutablePaddingValues holder):
 * ScaffoldMeasurePolicy writes the padding the main content reads.
 */
public final class ScaffoldState {
    public final Settable contentPadding = SnapshotStateKt.mutableStateOf(ScaffoldLayout.ZERO);
}
