/*
 * A no-argument click callback: invoke passes the row's contactId to onOpen and returns onOpen's
 * result unchanged. The contactId is read when the click happens, not when the callback is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A linked import row's name: hands the row's contact id to the list's second handler (the
 * preview). The row's sync state is captured so the presenter rebuilds it when the state changes.
 */
public final class ContactRemoveLambda implements Function0 {
    public final ItemState state;
    public final Function1 onOpen;
    public final LinkedContactRow row;

    public ContactRemoveLambda(ItemState state, Function1 onOpen, LinkedContactRow row) {
        this.state = state;
        this.onOpen = onOpen;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        return this.onOpen.invoke(this.row.contactId);
    }
}
