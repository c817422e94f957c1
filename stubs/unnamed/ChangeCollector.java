package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the collector of changes and their receivers (ContinuationDispatcher 27), as pairs.
 */
public final class ChangeCollector {
    public final List records = new ArrayList();
}
