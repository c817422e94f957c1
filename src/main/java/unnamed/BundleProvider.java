package unnamed;

import android.os.Bundle;

/**
 * Supplies a [Bundle].
 */
public interface BundleProvider {

    /**
     * Implementations decide whether each call returns a new Bundle or a shared one.
     */
    Bundle getBundle();
}
