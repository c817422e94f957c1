/*
 * A ConstraintsState that carries an int reason. Two instances are equal exactly when their
 * reasons match, and hashCode and toString are built from that same value, so instances work as
 * value keys in sets and maps.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintsState
{
    public final int reason;
    
    public ConstraintsNotMet(final int reason) {
        this.reason = reason;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConstraintsNotMet)) {
            return false;
        }
        final ConstraintsNotMet constraintsNotMet = (ConstraintsNotMet)o;
        return this.reason == constraintsNotMet.reason;
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(this.reason);
    }
    
    @Override
    public String toString() {
        return StringJoiner.wrap(this.reason, "ConstraintsNotMet(reason=", ")");
    }
}
