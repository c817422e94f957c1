// Stands in for the slot visitor ShapeDrawerSpec hands the slot table (kind 9: a data slot of the
// current group goes to the remember manager). The stand-in slot table holds no data, so it is never
// called.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeAction implements Function2 {
    public final Registers registers;
    public final ExecutionContext slots;
    public final byte kind;

    public ShapeAction(Registers registers, ExecutionContext slots, byte kind) {
        this.registers = registers;
        this.slots = slots;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object slotIndex, Object slot) {
        return Unit.INSTANCE;
    }
}
