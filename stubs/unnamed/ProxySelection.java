// Stands in for the builder's proxy setting in HttpClientBuilder (a copy of OkHttpClient.Builder):
// NO_PROXY, the direct connection.
package unnamed;

public final class ProxySelection {
    public static final ProxySelection NO_PROXY = new ProxySelection();

    private ProxySelection() {
    }
}
