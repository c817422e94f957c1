// Stands in for Compose's AnimationState, which an animation's frames update; no member is read here.
package unnamed;

public class RunState {
}
