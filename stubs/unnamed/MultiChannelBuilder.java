package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the tracker of several scopes: a list of (read value, scope) entries.
 */
public class MultiChannelBuilder extends SubscriptionManager {
    public final ArrayList entries = new ArrayList();
    private ChannelKey current;

    @Override
    public Function1 createListener(ChannelKey scope) {
        return read -> {
            this.entries.add(new SubscriptionEntry(read, scope));
            return Unit.INSTANCE;
        };
    }

    @Override
    public void beginScope(ChannelKey scope) {
        this.current = scope;
    }

    @Override
    public void endScope() {
        this.current = null;
    }
}
