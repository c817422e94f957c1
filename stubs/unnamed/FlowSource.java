// Stands in for kotlinx.coroutines' Flow as ItemFlow (a copy of ChannelLimitedFlowMerge) holds its
// sources; no member is called.
package unnamed;

public interface FlowSource {
}
