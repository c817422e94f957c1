// Stands in for Compose's SelectionAdjustment variants (the companion's objects), one class by kind.
package unnamed;

public final class SidesPreset implements Sides {
    public final int kind;

    public SidesPreset(int kind) {
        this.kind = kind;
    }
}
