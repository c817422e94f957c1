package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the tracker of one scope: one read value, or a table of them.
 */
public class SingleChannelManager extends SubscriptionManager {
    public ChannelKey channel;
    public SlotTable table;
    public Object value;

    @Override
    public Function1 createListener(ChannelKey scope) {
        this.channel = scope;
        return read -> {
            this.value = read;
            return Unit.INSTANCE;
        };
    }

    @Override
    public void beginScope(ChannelKey scope) {
        this.channel = scope;
    }

    @Override
    public void endScope() {
    }

    public void dispose() {
        this.table = null;
        this.value = null;
    }
}
