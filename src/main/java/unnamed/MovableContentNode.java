/*
 * A composition-runtime instruction that, when executed, takes a state object from its argument
 * frame and records it on the composition host. It then reports that the movable content state
 * could not be resolved.
 */
package unnamed;

/**
 * Operation that reports that the state for movable content could not be resolved.
 */
public final class MovableContentNode extends Instruction {
    @Override
    public final void execute(ExecutionFrame args, Environment applier, ExecutionContext slots, Registers tracker, ErrorHandler context) {
        // Arguments are read by position: 0 is the reference, 1 the host, and 2 and 3 the states.
        // The frame must hold these types at those slots.
        MovableState state = (MovableState) args.get(2);
        MovableState otherState = (MovableState) args.get(3);
        CompositionHost host = (CompositionHost) args.get(1);
        MovableReference reference = (MovableReference) args.get(0);
        // The state is recorded on the host before the error call, so the host already holds it
        // when the error is reported.
        host.recordState(state);
        ComposerKeys.runtimeError("Could not resolve state for movable content");
        Checks.unreachable();
    }

    /**
     * Shared single instance; execute keeps no state of its own.
     */
    public static final MovableContentNode INSTANCE = new MovableContentNode(0, 4, 1);

    public MovableContentNode(int first, int second, int third) {
        super(first, second, third);
    }
}
