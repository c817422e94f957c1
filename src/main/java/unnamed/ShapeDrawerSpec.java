/*
 * Defines a singleton instruction whose execute schedules a new ShapeAction, built from the
 * registers and the pipeline, at the pipeline's current position.
 */
package unnamed;

public final class ShapeDrawerSpec extends Instruction {

    public static final ShapeDrawerSpec INSTANCE = new ShapeDrawerSpec(0, 0, 3);

    @Override
    public final void execute(ExecutionFrame executionContext, Environment interpreter, ExecutionContext pipeline, Registers node, ErrorHandler frame) {
        ShapeAction shapeAction = new ShapeAction(node, pipeline, (byte) 9);
        // The position is read before runAt, so the action targets where the pipeline stood when
        // this instruction ran.
        long target = pipeline.position;
        pipeline.runAt(target, shapeAction);
    }

    public ShapeDrawerSpec(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
