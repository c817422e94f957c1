/*
 * A channel flow operator that pairs an upstream flow with a Function3 transform and inherits
 * buffering from ChannelFlowOperator. Collecting runs a CollectBlock inside coroutineScope,
 * handing it this operator and the downstream collector. When context, capacity or overflow
 * settings are fused, create builds a new operator with the same transform and upstream.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class FlowTransform extends ChannelFlowOperator {
    public final Function3 transform;

    public FlowTransform(Function3 transform, Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
        this.transform = transform;
    }

    /** The upstream flow CollectBlock collects (ChannelFlowOperator keeps it protected). */
    public final Flow upstream() {
        return this.flow;
    }

    @Override
    protected final ChannelFlow create(CoroutineContext ctx, int capacity, BufferOverflow onBufferOverflow) {
        // Only the context and buffer settings change; the transform and upstream carry over, so
        // fused copies differ only in buffering.
        return new FlowTransform(this.transform, this.flow, ctx, capacity, onBufferOverflow);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object scoped = CoroutineScopeKt.coroutineScope(new CollectBlock(this, collector, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends; any completed
        // result is reported as Unit.
        if (scoped == coroutineSingletons) {
            return scoped;
        }
        return Unit.INSTANCE;
    }
}
