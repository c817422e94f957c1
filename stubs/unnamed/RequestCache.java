package unnamed;

/**
 * Stands in for the cache a suspended fetch keeps in FetchContinuation; no member is called.
 */
public final class RequestCache {
}
