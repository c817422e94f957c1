package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * Stands in for the owner of the suspend fetch whose continuation FetchContinuation is (the
 * first commit holds only that continuation); nothing implements it here.
 */
public interface RemoteFetcher {
    Object fetch(String key, long time, Map params, RequestCache cache, Continuation continuation);
}
