package unnamed;

import android.os.Bundle;

/**
 * Stands in for the SavedStateRegistry provider that writes its state into a Bundle.
 */
public interface BundleWriter {
    void writeTo(Bundle bundle);
}
