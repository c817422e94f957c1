package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's MutableIntervalList: the runs of items a lazy list's content declared.
 */
public final class IntervalList {
    public final List<Integer> sizes = new ArrayList<>();
    public final List<ItemContent> contents = new ArrayList<>();
    public int size;
    /** The same runs as Compose's IntervalList keeps them (MultiTask 10 reads the keys through it). */
    public final IntervalTable table = new IntervalTable();

    public void addInterval(int size, ItemContent content) {
        if (size > 0) {
            sizes.add(size);
            contents.add(content);
            this.size += size;
            table.add(size, new Interval.Content(content.key));
        }
    }
}
