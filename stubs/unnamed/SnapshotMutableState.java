package unnamed;

/**
 * Stands in for Compose's SnapshotMutableStateImpl (mutableStateOf, mutableLongStateOf): a plain
 * holder without snapshots. A write that changes the value asks the live Compositions to run their
 * content again.
 */
public final class SnapshotMutableState implements LongSettable {
    private volatile Object value;

    public SnapshotMutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        Object previous = this.value;
        this.value = value;
        // The test is equals, matching Compose's default structural policy; referential or
        // never-equal policies cannot be chosen here.
        if (previous != value && (previous == null || !previous.equals(value))) {
            Composition.stateChanged();
        }
    }

    /** Sets the value without asking the Compositions for another pass. */
    void setQuietly(Object value) {
        this.value = value;
    }

    @Override
    public long getLongValue() {
        return (Long) value;
    }

    @Override
    public void setLongValue(long value) {
        setValue(value);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
