// Stands in for the companion object of MeasuringLayoutNode (InnerNodeCoordinator.Companion); no member is called.
package unnamed;

public final class CompanionHolder {
}
