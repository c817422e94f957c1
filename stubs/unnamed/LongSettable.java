package unnamed;

/**
 * Stands in for Compose's MutableLongState.
 */
public interface LongSettable extends Settable {
    long getLongValue();

    void setLongValue(long value);
}
