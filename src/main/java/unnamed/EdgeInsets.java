package unnamed;

/**
 * Holds a single non-zero component; all other components are fixed at zero, so only
 * [value] takes part in equality and hashing.
 */
public final class EdgeInsets {

    public final float value;

    /**
     * The second argument is never stored, so it has no effect on equality or hashing.
     */
    public EdgeInsets(float value, float extra) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) other;
        if (!DpValue.equal(0.0f, 0.0f) || !DpValue.equal(0.0f, 0.0f) || !DpValue.equal(0.0f, 0.0f) || !DpValue.equal(this.value, edgeInsets.value) || !DpValue.equal(0.0f, 0.0f)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes value alone, matching equals, which compares only value.
        return Float.hashCode(this.value) * 31;
    }
}
