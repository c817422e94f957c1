/*
 * Adapts TLS sockets through Android's SSLSockets API, which needs API level 29
 * (Build.VERSION_CODES.Q). Before the handshake it turns on session tickets and offers ALPN
 * protocols; after the handshake it reads back the negotiated protocol.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;
import okhttp3.internal.platform.Platform;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements TlsSocketAdapter {
    public static final AndroidSocketAdapterCompanion Companion = new AndroidSocketAdapterCompanion();

    @Override
    public boolean isSupportedSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String protocol = sslSocket.getApplicationProtocol();
            // An absent protocol and an empty one are both reported as null, so callers check only
            // one value for no ALPN result.
            return protocol == null || protocol.equals("") ? null : protocol;
        }
        catch (UnsupportedOperationException e) {
            return null;
        }
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String str, List list) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            Platform.Companion.getClass();
            sslParameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(list).toArray(new String[0]));
            // Edits to the parameter object only take effect once they are written back here.
            sslSocket.setSSLParameters(sslParameters);
        }
        catch(IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }

    @Override
    public boolean isAndroidSdkSupported() {
        Companion.getClass();
        Platform.Companion.getClass();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
