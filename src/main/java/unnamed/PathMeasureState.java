package unnamed;

import android.graphics.PathMeasure;

/**
 * The temp and output paths come from separate create calls, so they are distinct objects that
 * share one measure.
 */
public final class PathMeasureState {
    public final PathMeasurer tempPath;
    public final PathMeasureWrapper measure;
    public final PathMeasurer outputPath;

    public PathMeasureState() {
        PathMeasurer create2 = PathMeasurerFactory.create();
        PathMeasureWrapper wrapper = new PathMeasureWrapper(new PathMeasure());
        PathMeasurer create3 = PathMeasurerFactory.create();
        this.tempPath = create2;
        this.measure = wrapper;
        this.outputPath = create3;
    }
}
