package unnamed;

import android.content.res.Resources;

import kotlin.Unit;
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
        String label = ((Resources) ((Composer) composer).consume(AndroidLocals.resources)).getString(labelId);
        TextComposables.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 1, null,
                (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
