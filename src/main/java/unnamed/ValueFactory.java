/*
 * An init function for rememberSaveable. Each call creates a new MutableState holding false, used
 * only when nothing was restored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Initial values for rememberSaveable (kind 26: the two-factor screen's recovery-code mode, off). */
public final class ValueFactory implements Function0 {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    }
}
