// Stands in for OkHttpClient.Companion's default lists as HttpClientBuilder (a copy of
// OkHttpClient.Builder) reads them: the connection specs and protocols OkHttp's own builder starts
// with.
package unnamed;

import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.Protocol;

public final class ConnectionSpecDefaults {
    public static final ClientDefaultsCompanion Companion = ClientDefaults.Companion;
    public static final List DEFAULT_SPECS = List.of(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);
    public static final List DEFAULT_PROTOCOLS = List.of(Protocol.HTTP_2, Protocol.HTTP_1_1);

    private ConnectionSpecDefaults() {
    }
}
