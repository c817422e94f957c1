package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's ColorProducer over a colour state's value.
 */
public final class ColorSupplier {
    public final Function0 value;

    public ColorSupplier(Function0 value) {
        this.value = value;
    }

    public long color() {
        return ((PackedColor) value.invoke()).value;
    }
}
