package unnamed;

/**
 * Stands in for OkHttp's RoutePlanner.ConnectResult: a follow-up attempt or the failure, either may be null.
 */
public final class Resolution {
    public final Attempt toRetry;
    public final Throwable errored;

    public Resolution(Attempt toRetry, Throwable errored) {
        this.toRetry = toRetry;
        this.errored = errored;
    }
}
