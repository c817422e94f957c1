package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for IntervalList.Interval: a run of items from startIndex, and its content, whose
 * factory gives an item's key from its index in the run (null: the default key).
 */
public final class Interval {
    public final int startIndex;
    public final int size;
    public final Content holder;

    public Interval(int startIndex, int size, Content holder) {
        this.startIndex = startIndex;
        this.size = size;
        this.holder = holder;
    }

    public static final class Content {
        public final Function1 factory;

        public Content(Function1 factory) {
            this.factory = factory;
        }
    }
}
