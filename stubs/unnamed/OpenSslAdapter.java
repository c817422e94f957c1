package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Stands in for OkHttp's AndroidSocketAdapter over a platform OpenSSLSocketImpl class (not in the JVM
 * jar). The stand-in reaches none of that class's methods: it selects no protocol and sets nothing.
 */
public final class OpenSslAdapter implements TlsSocketAdapter {
    public final Class socketClass;

    public OpenSslAdapter(Class socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean isSupportedSocket(SSLSocket socket) {
        return socketClass.isInstance(socket);
    }

    @Override
    public boolean isAndroidSdkSupported() {
        // Always false here, where OkHttp's AndroidSocketAdapter reports whether the Android
        // platform is supported.
        return false;
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    @Override
    public void configureProtocols(SSLSocket socket, String hostname, List protocols) {
    }
}
