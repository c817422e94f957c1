package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Kotlin's AbstractMap.toString(entry) as ReadOnlyMapBase.toString hands it to
 * joinToString: "key=value", with "(this Map)" where the map holds itself.
 */
public final class EntryFormatter implements Function1 {
    public final Map map;
    public final byte kind;

    public EntryFormatter(Map map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        Map.Entry e = (Map.Entry) entry;
        return text(e.getKey()) + "=" + text(e.getValue());
    }

    private String text(Object value) {
        return value == map ? "(this Map)" : String.valueOf(value);
    }
}
