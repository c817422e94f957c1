/*
 * Decides from a pointer event whether the input comes from either of two platform input-device
 * sources.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputEventChecker {
    public static final Sides sourceFilter;

    static {
        Sides.Companion.getClass();
        sourceFilter = SidesPresets.VARIANT_1;
    }

    public static final boolean allEventsFromSources(PointerEventData targetHitPath) {
        List list = targetHitPath.changes;
        int size = list.size();
        // Skips changes whose type byte is 2. At the first other change, the underlying InputEvent
        // is checked once against sources 8194 and 1048584, and that result is returned. A null
        // InputEvent gives false. An empty change list, or one holding only type-2 changes, gives
        // true.
        int i = 0;
        while (i < size) {
            byte b = ((PointerChange) list.get(i)).type;
            FloatTools.Companion.getClass();
            if (b == 2) {
                i++;
                continue;
            }
            InputEvent a = targetHitPath.inputEvent();
            if (a == null || !a.isFromSource(8194)) {
                InputEvent a2 = targetHitPath.inputEvent();
                if (a2 == null || !a2.isFromSource(1048584)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }
}
