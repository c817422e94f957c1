// Stands in for the alignment-lines state of a measure pass (Compose's AlignmentLines) as MeasuringLayoutNode
// reads it: pending measure/layout flags and the lines reported, by line.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LookaheadState {
    public boolean measurePending;
    public boolean layoutPending;
    public boolean hasPending;
    public final Map alignmentLines = new HashMap();
}
