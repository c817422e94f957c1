/*
 * Turns every item into "?" whatever its value or the kind. For example, joining three ids with ",
 * " gives "?, ?, ?".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A joinToString transform chosen by kind. Kind 12 turns every item into "?", a placeholder of a
 * SQL IN list whose values go in as selection arguments.
 */
public final class ItemMapper implements Function1 {
    public final byte kind;

    public ItemMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return "?";
    }
}
