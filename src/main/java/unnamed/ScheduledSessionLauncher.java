/*
 * Per-frame callback that takes a frame time boxed as a Long. It builds a FrameScope from the held
 * input, the animation's converter and target, and a cancel action on the run state. It then
 * advances the scope with NatHelper.doFrame, using the delay and the progress listener, and stores
 * it in the draw holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduledSessionLauncher implements Function1 {
    public final DrawHolder sink;
    public final Object input;
    public final TimedAnimation provider;
    public final ComponentSet transform;
    public final RunState scheduler;
    public final float delaySeconds;
    public final Function1 next;

    public ScheduledSessionLauncher(DrawHolder drawHolder, Object input, TimedAnimation animation, ComponentSet vector, RunState runState, float f, Function1 progressListener) {
        this.sink = drawHolder;
        this.input = input;
        this.provider = animation;
        this.transform = vector;
        this.scheduler = runState;
        this.delaySeconds = f;
        this.next = progressListener;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long, and the same value fills both time slots of the new scope.
        long ticks = ((Long) obj).longValue();
        TimedAnimation source = this.provider;
        DensityMarker density = source.converter();
        Object target = source.target();
        CancelAction cancelAction = new CancelAction(this.scheduler, (byte) 2);
        FrameScope scope = new FrameScope(this.input, density, this.transform, ticks, target, ticks, cancelAction);
        NatHelper.doFrame(scope, ticks, this.delaySeconds, source, this.scheduler, this.next);
        // The holder receives the scope only after doFrame has run on it for this frame.
        this.sink.value = scope;
        return Unit.INSTANCE;
    }
}
