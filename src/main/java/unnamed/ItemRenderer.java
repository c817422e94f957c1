/*
 * Composes one row of the dependency audit list per call. It reads the entry at the given index
 * from items and emits text lines through ContactsAccessScreen.text with the composer passed in.
 * The context for the licences string comes from the composition locals. The other captured fields
 * are held so the list can hand them on.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One bundled library of the audit list: its coordinates, its licences and its CVEs (with their
 * severity when the audit has one). The other captured values are kept as the list hands them on;
 * the row reads none of them.
 */
public final class ItemRenderer implements Function4 {
    public final List items;
    public final Function1 callback;
    public final boolean sticky;
    public final FlingConfig fling;
    public final LinkedHashMap states;

    public ItemRenderer(List items, Function1 callback, boolean sticky, FlingConfig fling, LinkedHashMap states) {
        this.items = items;
        this.callback = callback;
        this.sticky = sticky;
        this.fling = fling;
        this.states = states;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object object, Object changed) {
        Composer composer = (Composer) object;
        Context context = (Context) ((ComposerImpl) composer).consume(AndroidLocals.context);
        // The index arrives boxed, and an index past the end of items throws
        // IndexOutOfBoundsException.
        DependencyEntry entry = (DependencyEntry) items.get(((Number) index).intValue());
        // Shows the coordinates as group:name version, for example "a:b 1.0".
        ContactsAccessScreen.text(entry.group + ":" + entry.name + " " + entry.version, composer);
        // String.join gives an empty text for an empty licence list, so the licences line still
        // appears.
        ContactsAccessScreen.text(context.getString(R.string.dependencies_licenses, String.join(", ", entry.licenses)), composer);
        for (AuditCve cve : entry.cves) {
            // There is one line per CVE. A null severity shows the id alone; otherwise the line
            // reads id (severity).
            ContactsAccessScreen.text(cve.severity == null ? cve.id : cve.id + " (" + cve.severity + ")", composer);
        }
        return Unit.INSTANCE;
    }
}
