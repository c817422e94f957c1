// Stands in for kotlinx.coroutines' ChannelFlow as ItemFlow (a copy of ChannelLimitedFlowMerge)
// extends it: context, capacity and overflow policy, the copy with other settings, the producer and
// the collecting body.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelFlowBase {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlowBase(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract ChannelFlowBase withContextAndCapacity(CoroutineContext context, int capacity, BufferOverflow onOverflow);

    public abstract ProducerCoroutine produceIn(ProviderSource scope);

    public abstract Object collect(ProducerCoroutine produceScope, Continuation continuation);
}
