package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

/**
 * Stands in for the outlined EditorBoundsInfo.Builder construction (API 33).
 */
public final class EditorBoundsCompat {
    private EditorBoundsCompat() {
    }

    public static EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
