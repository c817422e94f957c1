package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Stands in for OkHttp's Android SocketAdapter (not in the JVM jar), with the first commit's names:
 * isSupportedSocket = matchesSocket, isAndroidSdkSupported = isSupported, configureProtocols =
 * configureTlsExtensions.
 */
public interface TlsSocketAdapter {
    boolean isSupportedSocket(SSLSocket socket);

    boolean isAndroidSdkSupported();

    String getSelectedProtocol(SSLSocket socket);

    void configureProtocols(SSLSocket socket, String hostname, List protocols) throws IOException;
}
