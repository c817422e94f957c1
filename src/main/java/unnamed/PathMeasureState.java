/*
 * Creates and holds two new path handles and a wrapper around a new Android PathMeasure. All three
 * are built once in the constructor and never reassigned.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureState {
    public final PathHandle tempPath;
    public final PathMeasureWrapper measure;
    public final PathHandle outputPath;

    public PathMeasureState() {
        PathHandle create2 = PathFactory.newPath();
        PathMeasureWrapper wrapper = new PathMeasureWrapper(new PathMeasure());
        PathHandle create3 = PathFactory.newPath();
        this.tempPath = create2;
        this.measure = wrapper;
        this.outputPath = create3;
    }
}
