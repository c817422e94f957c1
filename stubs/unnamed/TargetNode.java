// Stands in for the modifier node TargetElement makes: it holds the element's callback (target),
// which the stand-in toolkit never calls, as it dispatches no events to nodes.
package unnamed;

import kotlin.jvm.functions.Function1;

public class TargetNode extends ModifierNode {
    public Function1 target;
}
