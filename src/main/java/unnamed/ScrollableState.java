/*
 * Scroll state that keeps its sizes and counters in IntState holders and hands all scrolling to a
 * MutableStateHolder built from a lambda over this instance. The two can-scroll flags are derived
 * states over lambdas on this instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ScrollableState
        implements ScrollPosition {

    public static final ScrollableStateCompanion Companion = new ScrollableStateCompanion();

    public static final ScrollSpec defaultSpec;

    static {
        MinSpecProvider minSpec = new MinSpecProvider((byte) 20);
        MaxSpecProvider maxSpec = new MaxSpecProvider((byte) 20);
        defaultSpec = new ScrollSpec
                (minSpec, maxSpec, (byte) 4);
    }

    public float pendingScroll;

    public final IntState maxSize;
    public final IntState minSize;

    public final IntState count;
    public final SourceKind queue;
    public final IntState capacity;

    public final MutableStateHolder flow;

    public final DerivedState canScrollForward;
    public final DerivedState canScrollBackward;

    public ScrollableState(int initialValue) {

        this.maxSize = new IntState(initialValue);
        this.minSize = new IntState(0);
        this.count = new IntState(0);
        this.queue = new SourceKind();

        // Capacity starts at Integer.MAX_VALUE until something lowers it.
        this.capacity = new IntState(Integer.MAX_VALUE);

        // The lambda gets this while the constructor is still running; the derived states are
        // assigned only after flow.
        MeasureLambda lambda
                = new MeasureLambda(this, (byte) 6);

        this.flow = new MutableStateHolder(lambda);

        this.canScrollForward = StateFactory.derived
                (new DerivedLambda(this, (byte) 0));

        this.canScrollBackward = StateFactory.derived(new DerivedLambda(this, (byte) 1));
    }

    @Override
    public boolean canScrollBackward() {

        // The cast and the implicit unboxing on return throw if the derived state holds anything
        // but a non-null Boolean.
        Boolean current = (Boolean)
                this.canScrollBackward.getValue();

        return (Boolean) current;
    }

    @Override
    public boolean isScrolling() {
        return this.flow.isScrolling();
    }

    @Override
    public boolean canScrollForward() {

        Boolean current = (Boolean)
                this.canScrollForward.getValue();

        return current;
    }

    @Override
    public Object scroll(InputSourceType sourceType, Function2 block,
                    ContinuationImpl continuation) {
        Object result = this.flow.scroll(sourceType, block, continuation);

        // COROUTINE_SUSPENDED goes back unchanged, so the calling coroutine stays suspended until
        // resumed; any other result from the holder is dropped and replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;

        }
        return Unit.INSTANCE;
    }

    @Override
    public float consumeDelta(float delta) {
        return this.flow.consumeDelta(delta);
    }
}
