package unnamed;

/**
 * Stands in for the holder of the outline path ContinuationDispatcher 3 paints.
 */
public final class PainterHolder {
    public final PathHandle path;

    public PainterHolder(PathHandle path) {
        this.path = path;
    }
}
