package unnamed;

/**
 * Stands in for the value holder EmptyValue extends (a value posted to a SignalChannel): equal when
 * the held values are equal.
 */
public class SignalValue {
    public final Object value;

    public SignalValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignalValue && java.util.Objects.equals(((SignalValue) other).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
