// Stands in for Compose's SelectionAdjustment companion (its variant objects) as InputEventChecker,
// TextSelectionHandler and ComposeUtils read it (ComposeUtils as SelectionAdjustments and AdjustmentDefaults).
package unnamed;

public final class SidesPresets {
    /** TextSelectionHandler's resting and collapsed-drag adjustment (SelectionAdjustment.None, kind 0). */
    public static final SidesPreset DEFAULT = new SidesPreset(0);
    public static final SidesPreset VARIANT_1 = new SidesPreset(1);
    /** SelectionAdjustment.Word (kind 2): TextSelectionHandler's once an off-text drag spans offsets. */
    public static final SidesPreset ALTERNATE = new SidesPreset(2);
    /** SelectionAdjustment.Paragraph (kind 3) and CharacterWithWordAccelerate (kind 4) under ComposeUtils' names. */
    public static final SidesPreset paragraph = new SidesPreset(3);
    public static final SidesPreset initial = new SidesPreset(4);

    private SidesPresets() {
    }
}
