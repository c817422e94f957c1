package unnamed;

import android.graphics.PathMeasure;

/**
 * Stands in for Compose's PathMeasure on Android (AndroidPathMeasure): wraps an
 * android.graphics.PathMeasure.
 */
public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }
}
