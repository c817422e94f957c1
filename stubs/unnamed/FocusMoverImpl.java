// Stands in for Compose's FocusOwnerImpl: moving focus in a direction (FocusDirection's packed value). The
// stand-in toolkit has no focus targets, so focus never moves.
package unnamed;

public final class FocusMoverImpl implements FocusMover {
    public boolean moveFocus(int direction, boolean force) {
        return false;
    }
}
