package unnamed;

public final class NetworkMeteredController extends AbstractFlowProducer {
    static {
        Logs.create("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(FlowContext context) {
        super(context);
    }

    @Override
    public final boolean matches(WorkSpecItem workSpec) {
        // Matches only work that requires a metered network; every other network constraint does
        // not match.
        NetworkType networkType = workSpec.constraints.requiredNetwork;
        return networkType == NetworkType.METERED;
    }
}
