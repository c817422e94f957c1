// Stands in for the flow a GuardSlot belongs to (kotlinx.coroutines' StateFlowImpl, for SingleRunGuard);
// nothing calls a member.
package unnamed;

public interface GuardOwner {
}
