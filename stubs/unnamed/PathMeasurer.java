package unnamed;

import android.graphics.Path;

/**
 * Stands in for Compose's Path on Android (AndroidPath): wraps an android.graphics.Path.
 */
public final class PathMeasurer {
    public final Path path;

    public PathMeasurer(Path path) {
        this.path = path;
    }
}
