// Stands in for Retrofit's package-private retrofit2.RequestBuilder as RequestParamHandler fills it: its
// headers builder and relative URL.
package unnamed;

import okhttp3.Headers;

public final class HttpRequestDraft {
    public final Headers.Builder headers = new Headers.Builder();
    public String relativeUrl;
}
