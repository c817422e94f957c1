// Stands in for work-runtime's androidx.work.impl.constraints.ConstraintsState (sealed base of
// ConstraintsMet / ConstraintsNotMet).
package unnamed;

public abstract class ConstraintsState {
}
