package unnamed;

/**
 * Stands in for Compose's AnimationVector: a fixed number of float components.
 */
public final class ComponentSet {
    private final float[] values;

    public ComponentSet(float... values) {
        this.values = values;
    }

    public int size() {
        return this.values.length;
    }

    public float get(int index) {
        return this.values[index];
    }

    public void set(int index, float value) {
        this.values[index] = value;
    }

    public ComponentSet newVector() {
        return new ComponentSet(new float[this.values.length]);
    }
}
