package unnamed;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stands in for OkHttp's RoutePlanner.Plan (one connect attempt); called members only.
 */
public interface Attempt {
    boolean isSuccess();

    Resolution getResolution() throws IOException;

    Resolution retry();

    Response getResult() throws IOException;
}
