package unnamed;

/**
 * Stands in for Compose's MutableFloatState: a float the stand-in keeps plainly (no snapshots, and
 * a change asks for no recomposition, since nothing lays out or scrolls).
 */
public final class FloatSettable {
    private volatile float value;

    public FloatSettable(float value) {
        this.value = value;
    }

    public Float getValue() {
        return value;
    }

    /** The value unboxed (Compose's MutableFloatState.floatValue). */
    public float value() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }
}
