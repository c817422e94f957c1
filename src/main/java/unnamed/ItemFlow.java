/*
 * Channel-backed flow built from an Iterable of source flows. produceIn starts a producer
 * coroutine over a channel sized by this flow's settings. collect launches one coroutine per item,
 * and each of them gets that item and one SendingCollector shared by all of them. Copies made by
 * withContextAndCapacity keep the same items and change only the context, capacity and overflow
 * policy.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.flow.internal.SendingCollector;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ItemFlow extends ChannelFlowBase {

    public final Iterable items;

    public ItemFlow(Iterable items, CoroutineContext context, int capacity, BufferOverflow onOverflow) {
        super(context, capacity, onOverflow);
        this.items = items;
    }

    @Override
    public final ChannelFlowBase withContextAndCapacity(CoroutineContext context, int capacity, BufferOverflow onOverflow) {
        return new ItemFlow(items, context, capacity, onOverflow);
    }

    @Override
    public final ProducerCoroutine produceIn(ProviderSource scope) {
        final FlowBody body = new FlowBody(this, null, (byte) 7);
        // The channel uses this flow's capacity and overflow policy.
        final BufferedChannel channel = EmptyContent.createChannel(capacity, 4, onBufferOverflow);
        final CoroutineContext newContext = ContactProjections.newCoroutineContext(scope, context);
        final ProducerCoroutine coroutine = new ProducerCoroutine(newContext, channel);
        // The coroutine is passed as its own receiver, so the body runs with it as scope, and
        // DEFAULT start schedules the body at once.
        coroutine.start(CoroutineStart.DEFAULT, coroutine, body);
        return coroutine;
    }

    @Override
    public final Object collect(final ProducerCoroutine produceScope, Continuation continuation) {
        final SendingCollector flowCollector = new SendingCollector(produceScope);
        // Each element must be a FlowSource, or the loop throws ClassCastException. Every element
        // gets its own coroutine, launched in produceScope with the shared collector.
        for (final FlowSource item : (Iterable<FlowSource>) items) {
            AsyncRunner.launch(produceScope, null, null, new FlowBody(item, flowCollector, null, (byte) 9), 3);
        }
        return Unit.INSTANCE;
    }
}
