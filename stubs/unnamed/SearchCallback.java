package unnamed;

/**
 * Stands in for the drag logic ContinuationDispatcher 14 hands a drag's delta to along the axis.
 */
public final class SearchCallback {
    public final Handler handler;

    public SearchCallback(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void onScroll(float delta);
    }
}
