/*
 * Records instructions in a growable array alongside an int pool and an object pool. The used
 * length of each pool grows by the slotSize and objectSize of every instruction pushed. run goes
 * through the recorded instructions in order with one ExecutionFrame, moving its argument and data
 * bases past each step, and then clears the list. A Throwable from a step is always rethrown; when
 * an error handler is present, a MultiTask built from a snapshot taken before that step is first
 * passed to SharedUtils.addSuppressedOnFailure.
 */
package unnamed;

import java.util.Arrays;

public final class InstructionList extends CommonUtils {
    /**
     * All three arrays start with room for 16 entries.
     */
    public Instruction[] ops = new Instruction[16];
    public int[] ints = new int[16];
    public Object[] objects = new Object[16];
    /**
     * count, slotCount and objectCount are the used lengths of ops, ints and objects. The arrays
     * may be longer than these counts.
     */
    public int count;
    public int slotCount;
    public int objectCount;

    public final void push(Instruction instruction) {
        int count = this.count;
        Instruction[] ops = this.ops;
        int length = ops.length;
        int limit = 1024;
        if (count == length) {
            // Runs only when the array is full, and grows it by its current length capped at 1024
            // extra. So 16 becomes 32, while 2048 becomes 3072.
            Instruction[] grownOps = new Instruction[(count > 1024 ? 1024 : count) + count];
            System.arraycopy(ops, 0, grownOps, 0, count);
            this.ops = grownOps;
        }
        int slotCount = this.slotCount;
        int slotSize = instruction.slotSize;
        int objectSize = instruction.objectSize;
        int neededSlots = slotCount + slotSize;
        int[] ints = this.ints;
        int intsLength = ints.length;
        if (neededSlots > intsLength) {
            int grownLength = (intsLength > 1024 ? 1024 : intsLength) + intsLength;
            // Uses the same capped doubling, but jumps straight to the needed size if a single
            // instruction needs more. For example, 16 ints with 20 used and a slotSize of 40 need
            // 60, so 60 is allocated instead of 32.
            int[] grownInts = new int[grownLength >= neededSlots ? grownLength : neededSlots];
            ArrayCopies.copyRange(0, ints, 0, grownInts, intsLength);
            this.ints = grownInts;
        }
        int neededObjects = this.objectCount + objectSize;
        Object[] objects = this.objects;
        int objectsLength = objects.length;
        if (neededObjects > objectsLength) {
            int grownLength = (objectsLength <= 1024 ? objectsLength : limit) + objectsLength;
            Object[] grownObjects = new Object[grownLength >= neededObjects ? grownLength : neededObjects];
            System.arraycopy(objects, 0, grownObjects, 0, objectsLength);
            this.objects = grownObjects;
        }
        // The instruction is stored only after every pool has room, so the counts never run past
        // their array lengths.
        this.ops[this.count++] = instruction;
        this.slotCount += instruction.slotSize;
        this.objectCount += objectSize;
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }

    public final void clear() {
        this.count = 0;
        this.slotCount = 0;
        // Nulls the object slots in use so the pool keeps no stale references. The ints need no
        // reset because slotCount alone bounds what is read.
        Arrays.fill(this.objects, 0, this.objectCount, null);
        this.objectCount = 0;
    }

    public final void run(Environment environment, ExecutionContext executionContext, Registers registers, ErrorHandler errorHandler) {
        // An empty list creates no frame but still goes on to clear.
        if (this.count != 0) {
            ExecutionFrame executionFrame = new ExecutionFrame(this);
            InstructionList list = (InstructionList) executionFrame.list;
            while (true) {
                Instruction instruction = list.ops[executionFrame.index];
                // The snapshot is taken before execute, so any error report reflects the state at
                // the start of the failing step.
                ConstraintItem snapshot = instruction.snapshot(executionFrame);
                try {
                    instruction.execute(executionFrame, environment, executionContext, registers, errorHandler);
                } catch (Throwable throwable) {
                    if (errorHandler != null) {
                        SharedUtils.addSuppressedOnFailure(throwable, new MultiTask(snapshot, executionContext, errorHandler, (byte) 13));
                    }
                    throw throwable;
                }
                int index = executionFrame.index;
                int size = list.count;
                // The frame's index is read again after execute, and the loop ends once it reaches
                // count.
                if (index >= size) {
                    break;
                }
                // advance the argument bases past the instruction just run
                Instruction current = list.ops[index];
                executionFrame.argBase += current.slotSize;
                executionFrame.dataBase += current.objectSize;
                index++;
                executionFrame.index = index;
                if (index >= size) {
                    break;
                }
            }
        }
        // Clearing after the run resets all counts, so each recorded batch runs once and a new
        // batch must be pushed again.
        this.clear();
    }
}
