package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's composition (CompositionContext) as a change-list instruction hands it
 * the state of movable content it released.
 */
public final class CompositionHost {
    public final List<MovableState> states = new ArrayList<>();

    public void recordState(MovableState state) {
        states.add(state);
    }
}
