package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Material3's label slot wrapper lambda (kind 1): runs the label.
 */
public final class SlotWrapper implements Function2 {
    public final Function2 content;
    public final byte kind;

    public SlotWrapper(Function2 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }
}
