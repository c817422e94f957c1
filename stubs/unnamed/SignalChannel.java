package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the toolkit's observable slot that ChannelPair holds two of: it keeps the last value
 * posted and hands each posted value on to the listeners registered so far.
 */
public final class SignalChannel {
    public Object value;
    private final List<Function1> listeners = new ArrayList<>();

    public void post(Object value) {
        this.value = value;
        for (Function1 listener : new ArrayList<>(listeners)) {
            listener.invoke(value);
        }
    }

    public void register(Function1 listener) {
        listeners.add(listener);
    }
}
