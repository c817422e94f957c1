package unnamed;

/**
 * Stands in for DrawScope.drawPath and drawRect with their defaults mask, as ContinuationDispatcher
 * calls them. The stand-in draws nothing.
 */
public final class DrawFunctions {
    private DrawFunctions() {
    }

    public static void drawPath(CanvasScope scope, PathHandle path, PaintBrush brush, float alpha, Object style, int defaults) {
    }

    public static void drawRect(CanvasScope scope, PaintBrush brush, long topLeft, long size, float alpha, Object style, int defaults) {
    }
}
