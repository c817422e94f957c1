// Stands in for OkHttpClient as HttpClientBuilder (a copy of OkHttpClient.Builder) names it: its
// Companion.
package unnamed;

public final class ClientDefaults {
    public static final ClientDefaultsCompanion Companion = new ClientDefaultsCompanion();

    private ClientDefaults() {
    }
}
