package unnamed;

/**
 * Stands in for Compose's MutableIntState: an int the stand-in keeps plainly (no snapshots).
 */
public final class IntState {
    private volatile int value;

    public IntState(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        this.value = value;
    }
}
