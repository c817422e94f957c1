/*
 * Holds two unrelated helpers. DEFAULT is a composable slot that emits nothing and returns Unit.
 * createChannel builds a kotlinx channel with the given capacity and overflow policy, passing null
 * as the undelivered-element callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * The audit list's last item (DEFAULT: it closes the list and composes nothing); under the same name
 * ItemFlow (a copy of kotlinx's ChannelLimitedFlowMerge) calls kotlinx's Channel(capacity,
 * onBufferOverflow) factory (createChannel; its second argument is the factory's defaults mask).
 */
public final class EmptyContent {
    public static final Function3 DEFAULT = (scope, composer, changed) -> Unit.INSTANCE;

    private EmptyContent() {
    }

    public static BufferedChannel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        // The channel is returned cast to BufferedChannel.
        return (BufferedChannel) ChannelKt.Channel(capacity, onBufferOverflow, null);
    }
}
