package unnamed;

/**
 * Stands in for the text toolbar's content source that the floating action mode reads
 * (SuspendContinuation3 case 0, DelegatingFunction 4), as ActionDispatcher 7's reference to its
 * result() sees it. The stand-in toolkit shows no text toolbar, so it holds no result.
 */
public final class Promise {
    public Object result() {
        return null;
    }

    /** CompositeAction 1's name for result(). */
    public Object awaitResult() {
        return result();
    }
}
