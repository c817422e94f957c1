package unnamed;

/**
 * Stands in for the holder of the outline path ContinuationDispatcher 3 paints.
 */
public final class PainterHolder {
    public final PathMeasurer path;

    public PainterHolder(PathMeasurer path) {
        this.path = path;
    }
}
