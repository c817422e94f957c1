/*
 * One click type with two constructors. The first fixes kind 0 and holds the two-factor screen's
 * two states; the second takes a listener, an item and a kind. invoke tests only for kind 4, and
 * every other kind runs the mode-toggle path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click handler, chosen by kind: 0 the two-factor screen's mode toggle (app code and recovery code
 * swap, and the entered code is cleared); 4 a list row's click, handing the row's item to the
 * list's listener (SettingsSectionContent).
 */
public final class TaskDispatcher implements Function0 {
    public final byte kind;
    public final Settable backupCodeMode;
    public final Settable codeText;
    public final Function1 listener;
    public final Object item;

    public TaskDispatcher(Settable backupCodeMode, Settable codeText) {
        this.kind = 0;
        this.backupCodeMode = backupCodeMode;
        this.codeText = codeText;
        this.listener = null;
        this.item = null;
    }

    public TaskDispatcher(Function1 listener, Object item, byte kind) {
        this.kind = kind;
        this.backupCodeMode = null;
        this.codeText = null;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4) {
            // Returns whatever the listener returns for the stored item.
            return listener.invoke(item);
        }
        backupCodeMode.setValue(!TwoFactorContentKt.isValid(backupCodeMode));
        // Clearing the text keeps a code typed for one mode from being submitted in the other.
        codeText.setValue("");
        return Unit.INSTANCE;
    }
}
