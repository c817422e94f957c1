/*
 * Binds one linked import row to the list's toggle: invoking it passes that row's contactId to
 * onToggle and returns whatever onToggle returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A linked import row's checkbox: hands the row's contact id to the list's toggle. */
public final class ContactActionLambda implements Function0 {
    public final Function1 onToggle;
    public final LinkedContactRow row;

    public ContactActionLambda(Function1 onToggle, LinkedContactRow row) {
        this.onToggle = onToggle;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        return this.onToggle.invoke(this.row.contactId);
    }
}
