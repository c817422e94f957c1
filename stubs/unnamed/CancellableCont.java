package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx.coroutines' CancellableContinuationImpl in the shape SharedUtils calls it: the resume
 * mode first, and its internal state readable as getState().
 */
public final class CancellableCont extends CancellableContinuationImpl {
    public CancellableCont(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public Object getState() {
        return getState$kotlinx_coroutines_core();
    }
}
