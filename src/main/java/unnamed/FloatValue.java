/*
 * A serializable mutable float box whose string form is just the value.
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
