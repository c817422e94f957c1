package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Stands in for OkHttp's AndroidSocketAdapter over a platform OpenSSLSocketImpl class (not in the JVM jar).
 */
public final class OpenSslAdapter implements TlsSocketAdapter {
    public final Class socketClass;

    public OpenSslAdapter(Class socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return socketClass.isInstance(socket);
    }
}
