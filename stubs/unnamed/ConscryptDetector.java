package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Stands in for OkHttp's DeferredSocketAdapter.Factory (matchesSocket, create) from its Android platform, which
 * the JVM jar on this class path does not hold.
 */
public interface ConscryptDetector {
    boolean isConscryptSocket(SSLSocket socket);

    TlsSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
