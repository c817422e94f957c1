package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
    public static final NetworkRequestCallbackCompanion Companion = new NetworkRequestCallbackCompanion();
    public final ContinuationDispatcher constraintController;

    public NetworkRequestCallback(ContinuationDispatcher constraintController) {
        this.constraintController = constraintController;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        Logger.get().debug(LogTags.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        this.constraintController.send(ConstraintResult.MET);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        network.getClass();
        Logger.get().debug(LogTags.TAG, "NetworkRequestConstraintController onLost callback");
        // Losing the network always reports a blocked result built with 7.
        this.constraintController.send(new ConstraintBlocked(7));
    }
}
