/*
 * Base node with a fixed state code and with start and end offsets. Each predicate tests that code
 * against one fixed value.
 */
package unnamed;

public abstract class StateNode {

    public final int state;

    public int startOffset;

    public int endOffset = -1;

    public StateNode(int state) {
        this.state = state;
    }

    public final boolean isDone() {
        return state == 4;
    }

    public final boolean isInitial() {
        return state == 1;
    }

    public final boolean isCancelled() {
        return state == 7;
    }

    public final boolean isRunning() {
        return state == 3;
    }

    public final boolean isPaused() {
        return state == 2;
    }

    /**
     * A new node starts with startOffset at 0, but reset puts both offsets at -1.
     */
    public void reset() {
        startOffset = -1;
        endOffset = -1;
    }
}
