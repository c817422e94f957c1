/*
 * Passes each proxy choice and each failure report to ProxySelector.getDefault().
 */
package unnamed

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The proxy choice for the app's own HTTP clients: whatever the system's default selector picks
 * (the device's proxy setting), and no proxy where there is no default selector.
 */
class AppProxySelector : ProxySelector() {
    /**
     * The default is looked up on every call, so a later change of the default selector takes
     * effect.
     */
    override fun select(uri: URI): List<Proxy> = getDefault()?.select(uri) ?: listOf(Proxy.NO_PROXY)

    override fun connectFailed(uri: URI, address: SocketAddress, failure: IOException) {
        // When there is no default selector, the failure report is dropped.
        getDefault()?.connectFailed(uri, address, failure)
    }
}
