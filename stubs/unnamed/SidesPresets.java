// Stands in for Compose's SelectionAdjustment companion (its variant objects) as InputEventChecker and TextSelectionHandler read it.
package unnamed;

public final class SidesPresets {
    public static final SidesPreset VARIANT_1 = new SidesPreset(1);
    /** TextSelectionHandler's resting and collapsed-drag adjustment (SelectionAdjustment.None, kind 0). */
    public static final SidesPreset DEFAULT = new SidesPreset(0);
    /** TextSelectionHandler's adjustment once an off-text drag spans offsets (SelectionAdjustment.Word, kind 2). */
    public static final SidesPreset ALTERNATE = new SidesPreset(2);

    private SidesPresets() {
    }
}
