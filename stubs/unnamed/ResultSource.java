package unnamed;

import okhttp3.Response;

/**
 * Stands in for OkHttp's exchange finder as TaggedHolder names it (SequentialExchangeFinder: find()
 * loops over route plans until one connects); called members only.
 */
public interface ResultSource {
    Response executeCall();

    CallState getSession();

    boolean isCanceled();
}
