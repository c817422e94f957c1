package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stands in for the collector CoroutineTask kind 0 builds: a kotlinx FlowCollector handing each value
 * on to its sink.
 */
public final class ValueCollector implements FlowCollector<Object> {
    public final ValueSink sink;
    public final int kind;

    public ValueCollector(ValueSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (sink != null) {
            sink.accept(value);
        }
        return Unit.INSTANCE;
    }
}
