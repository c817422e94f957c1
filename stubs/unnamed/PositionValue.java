// Stands in for Compose's Offset as FrameClock reaches its companion (no member of it is called).
package unnamed;

public final class PositionValue {
    public static final PositionValue Companion = new PositionValue();

    private PositionValue() {
    }
}
