package unnamed;

/**
 * Stands in for Compose's PathNode, the base of the vector path commands (RelativeLineTo, ArcTo).
 * The constructor takes the defaults mask its subclasses pass (isCurve and isQuad left false);
 * nothing draws the commands.
 */
public abstract class PathCommand {
    public final boolean isCurve;
    public final boolean isQuad;

    protected PathCommand(int defaults) {
        this.isCurve = false;
        this.isQuad = false;
    }
}
