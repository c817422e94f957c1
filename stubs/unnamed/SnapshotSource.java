// Stands in for the rulers block a MeasureResult carries (a Function1 over the ruler scope).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SnapshotSource extends Function1 {
}
