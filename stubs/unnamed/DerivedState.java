package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's derivedStateOf state: its value is the calculation's result, computed on
 * each read (the stand-in keeps no snapshot to cache it against).
 */
public final class DerivedState implements ReadableState {
    public final Function0 calculation;

    public DerivedState(Function0 calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return this.calculation.invoke();
    }
}
