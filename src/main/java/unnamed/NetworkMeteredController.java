/*
 * Reports a work spec as constrained by this controller only when it requires a metered network;
 * every other network type, including none, does not match.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends AbstractFlowProducer {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(FlowContext context) {
        super(context);
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        return networkType == NetworkType.METERED;
    }
}
