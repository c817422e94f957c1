/*
 * Composable content that looks up the label string through the composer it is given and emits it
 * as one text, returning whatever the text call returns.
 */
package unnamed;


import kotlin.jvm.functions.Function3;

/**
 * The content of SharedUtils.labeledButton (kind 0): the text of the label's string resource.
 */
public final class LabelText implements Function3 {
    public final byte kind;
    public final int labelId;

    public LabelText(byte kind, int labelId) {
        this.kind = kind;
        this.labelId = labelId;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        String label = ComposeUtils.Companion.getStringRes(labelId, (Composer) composer);
        return ContactsAccessScreen.text(label, (Composer) composer);
    }
}
