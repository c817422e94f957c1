package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Stands in for OkHttp's Android SocketAdapter (not in the JVM jar).
 */
public interface TlsSocketAdapter {
    boolean matchesSocket(SSLSocket socket);
}
