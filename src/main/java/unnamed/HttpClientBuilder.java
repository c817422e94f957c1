/*
 * Mutable holder of HTTP client settings whose constructor fills in defaults: no cookies,
 * redirects followed, no proxy, the platform default socket factory, the shared default connection
 * specs and protocols, the default certificate pinner, and 10000 for both the connect and read
 * timeouts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.CookieJar;

public final class HttpClientBuilder {
   /**
    * cache stays null and callTimeout stays 0 unless set later.
    */
   public ConnectionHolder cache;
   public int callTimeout;
   public final List connectionSpecs;
   public CookieJar cookieJar;
   public CertificatePinner certificatePinner;
   public int readTimeout;
   public final EventListenerFactory eventListenerFactory;
   public int connectTimeout;
   public boolean followRedirects;
   public final DensityAdapter dispatcher;
   public ProxySelection proxy;
   public final List protocols;
   public final SocketFactory socketFactory;
   /**
    * Both interceptor lists start empty and are final, so they are filled in place rather than
    * replaced.
    */
   public final ArrayList interceptors;
   public final ArrayList networkInterceptors;

   public HttpClientBuilder() {
      super();
      this.dispatcher = new DensityAdapter((byte) 3);
      this.interceptors = new ArrayList<>();
      this.networkInterceptors = new ArrayList<>();
      TimeZone timeZone = TimeZoneHolder.timeZone;
      this.eventListenerFactory = new EventListenerFactory((byte) 26);
      this.cookieJar = CookieJar.NO_COOKIES;
      this.followRedirects = true;
      ClientDefaultsCompanion defaults = ClientDefaults.Companion;
      this.proxy = ProxySelection.NO_PROXY;
      SocketFactory factory = SocketFactory.getDefault();
      this.socketFactory = factory;
      ConnectionSpecDefaults.Companion.getClass();
      // The default lists are assigned by reference, not copied, so every builder made here shares
      // them.
      this.connectionSpecs = ConnectionSpecDefaults.DEFAULT_SPECS;
      List protocols = ConnectionSpecDefaults.DEFAULT_PROTOCOLS;
      this.protocols = protocols;
      this.certificatePinner = CertificatePinner.DEFAULT;
      this.connectTimeout = 10000;
      this.readTimeout = 10000;
   }
}
