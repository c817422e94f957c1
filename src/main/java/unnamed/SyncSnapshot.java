/*
 * Immutable MeasureResult holding a version, a size, a map and a source, each returned as stored
 * by its getter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public final class SyncSnapshot implements MeasureResult {
    public final SnapshotSource source;
    public final int version;
    public final int size;
    public final Map map;

    public SyncSnapshot(int version, int size, Map map, SnapshotSource source) {
        this.version = version;
        this.size = size;
        this.map = map;
        this.source = source;
    }

    @Override
    public final Function1 getSource() {
        return this.source;
    }

    @Override
    public final int getVersion() {
        return this.version;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Map getMap() {
        return this.map;
    }

    /**
     * Nothing to release: clear leaves all four fields as they are.
     */
    @Override
    public final void clear() {
    }
}
