// Stands in for kotlinx.coroutines' Channel(capacity, onBufferOverflow) factory as ItemFlow (a copy
// of ChannelLimitedFlowMerge) calls it (its second argument is the factory's defaults mask).
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelKt;

public final class EmptyContent {
    private EmptyContent() {
    }

    public static BufferedChannel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        return (BufferedChannel) ChannelKt.Channel(capacity, onBufferOverflow, null);
    }
}
