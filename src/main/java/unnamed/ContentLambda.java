/*
 * Packs a call to ContentRenderer.renderContent into a two-argument function. It keeps the four
 * content arguments and the flags, so the same call can run again later with whatever Composer is
 * passed in.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends Lambda implements Function2 {
    public final FrameTimeSource loadingContent;
    public final Function0 emptyContent;
    public final ContentState state;
    public final ContentBlock modifier;
    public final int changed;
    /**
     * Narrowed from the int constructor argument, so only the low eight bits of flag are kept.
     */
    public final byte delegateFlag;

    public ContentLambda(FrameTimeSource frameTimeSource, Function0 itemClickFn, ContentState contentState, ContentBlock contentBlock, int n, int flag) {
        super(2);
        this.loadingContent = frameTimeSource;
        this.emptyContent = itemClickFn;
        this.state = contentState;
        this.modifier = contentBlock;
        this.changed = n;
        this.delegateFlag = (byte) flag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Sets the lowest bit of the stored flags before ChangeFlags.update. For example, changed
        // 4 becomes 5 and changed 5 stays 5.
        int updatedChanged = ChangeFlags.update(this.changed | 1);
        byte flag = this.delegateFlag;
        ContentRenderer.renderContent(this.loadingContent, this.emptyContent, this.state, this.modifier, composer, updatedChanged, flag);
        return Unit.INSTANCE;
    }
}
