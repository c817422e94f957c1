package unnamed;

import android.graphics.Path;

/**
 * Stands in for Compose's Path() factory on Android.
 */
public final class PathMeasurerFactory {
    private PathMeasurerFactory() {
    }

    public static PathMeasurer create() {
        return new PathMeasurer(new Path());
    }
}
