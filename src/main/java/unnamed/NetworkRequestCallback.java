/*
 * Forwards Android network callbacks into a producer channel as WorkManager constraint results.
 * Any capability change is sent as ConstraintResult.MET without looking at the capabilities, and
 * losing the network sends ConstraintsNotMet(7). Each callback logs under the shared tag before
 * sending.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import androidx.work.Logger;
import kotlinx.coroutines.channels.ProducerScope;

public final class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
    public static final NetworkRequestCallbackCompanion Companion = new NetworkRequestCallbackCompanion();
    public final ProducerScope constraintController;

    public NetworkRequestCallback(ProducerScope constraintController) {
        this.constraintController = constraintController;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Both arguments are checked for null before anything is logged or sent.
        network.getClass();
        networkCapabilities.getClass();
        Logger.get().debug(LogTags.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        // Every capability change counts as the constraint being met, so the producer may receive
        // MET many times for one network.
        ChannelSends.trySend(this.constraintController, ConstraintResult.MET);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        network.getClass();
        Logger.get().debug(LogTags.TAG, "NetworkRequestConstraintController onLost callback");
        // onLost is the only path shown here that reports the constraint as not met.
        ChannelSends.trySend(this.constraintController, new ConstraintsNotMet(7));
    }
}
