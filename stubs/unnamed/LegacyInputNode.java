package unnamed;

/**
 * Stands in for Compose's LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode as its
 * localToScreen reads it: the layout coordinates of the text field it serves, or null when it has
 * none yet.
 */
public final class LegacyInputNode {
    public final Settable cursorState = SnapshotStateKt.mutableStateOf(null);
}
