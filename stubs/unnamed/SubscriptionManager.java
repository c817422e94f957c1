package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the reads tracker TaggedHolder.runAndWatch records a block's snapshot reads into:
 * a listener per scope, and begin/end around the block.
 */
public abstract class SubscriptionManager {
    public abstract Function1 createListener(ChannelKey scope);

    public abstract void beginScope(ChannelKey scope);

    public abstract void endScope();
}
