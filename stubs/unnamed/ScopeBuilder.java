package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose's LazyListScope (LazyListIntervalContent): collects the items a
 * LazyColumn's content declares. item {} is addItem; items(...) adds an interval.
 */
public final class ScopeBuilder {
    /** LazyListIntervalContent.intervals, which the item provider reads too. */
    public final IntervalTable intervals = new IntervalTable();

    /** item { content }: one item whose content is a function of (LazyItemScope, composer, changed). */
    public static void addItem(ScopeBuilder scope, Function3 content) {
        scope.intervals.addInterval(1, new ItemContent(null, null,
                (itemScope, index, composer, changed) -> content.invoke(itemScope, composer, changed)));
    }
}
