/*
 * A one-argument change callback: invoke stores the incoming value in codeText as it is, without
 * conversion, and returns Unit as a Kotlin lambda must.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The code field's change handler (kind 26): keeps the typed text, whatever the mode. */
public final class ContentClickHandler implements Function1 {
    public final Settable backupCodeMode;
    public final Settable codeText;
    public final byte kind;

    public ContentClickHandler(Settable backupCodeMode, Settable codeText, byte kind) {
        this.backupCodeMode = backupCodeMode;
        this.codeText = codeText;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        codeText.setValue(text);
        return Unit.INSTANCE;
    }
}
