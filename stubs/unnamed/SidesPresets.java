// Stands in for Compose's SelectionAdjustment companion (its variant objects) as InputEventChecker reads it.
package unnamed;

public final class SidesPresets {
    public static final SidesPreset VARIANT_1 = new SidesPreset(1);

    private SidesPresets() {
    }
}
