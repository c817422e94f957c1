/*
 * Holds an optional CancellationException cause, plus two shared instances, enabled and disabled,
 * that the static initializer builds once.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelState {

    public static CancelState enabled;
    public static CancelState disabled;

    public final CancellationException cause;

    static {
        // When DebugFlags.enabled is set, both shared fields stay null.
        if (DebugFlags.enabled) {
            enabled = null;
            disabled = null;
        } else {
            enabled = new CancelState(false, null);
            disabled = new CancelState(true, null);
        }
    }

    public CancelState(boolean flag, CancellationException cause) {
        this.cause = cause;
    }
}
