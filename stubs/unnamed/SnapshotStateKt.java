package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for Compose's state functions (SnapshotStateKt, RememberSaveableKt): mutableStateOf,
 * mutableLongStateOf, collectAsState, rememberUpdatedState and rememberSaveable, on the plain
 * SnapshotMutableState.
 */
public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    public static Settable mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    public static LongSettable mutableLongStateOf(long value) {
        return new SnapshotMutableState(value);
    }

    /** A state that reads the flow's current value; the flow's changes re-run the content. */
    public static ReadableState collectAsState(StateFlow flow, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(-1439883919);
        boolean changed = impl.changedInstance(flow);
        Object state = impl.rememberedValue();
        if (changed || state == ComposerDefaults.EMPTY) {
            state = new FlowState(flow, impl.composition);
            impl.updateRememberedValue(state);
        }
        impl.end(false);
        return (ReadableState) state;
    }

    /** A remembered state that this pass updates to value. */
    public static ReadableState rememberUpdatedState(Object value, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(-1058319986);
        Object state = impl.rememberedValue();
        if (state == ComposerDefaults.EMPTY) {
            state = new SnapshotMutableState(value);
            impl.updateRememberedValue(state);
        }
        impl.end(false);
        // Written without asking for another pass: the value belongs to the pass running now.
        ((SnapshotMutableState) state).setQuietly(value);
        return (ReadableState) state;
    }

    /** rememberSaveable: the stand-in saves no instance state, so this is remember keyed on keys. */
    public static Object rememberSaveable(Object[] keys, Function0 init, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(-1420296932);
        boolean changed = false;
        for (Object key : keys) {
            changed |= impl.changed(key);
        }
        Object value = impl.rememberedValue();
        if (changed || value == ComposerDefaults.EMPTY) {
            value = init.invoke();
            impl.updateRememberedValue(value);
        }
        impl.end(false);
        return value;
    }
}
