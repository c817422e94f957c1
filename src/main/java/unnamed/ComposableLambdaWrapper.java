/*
 * Adapts one of five payloads to a single three-argument callable, choosing behavior by the tag
 * byte given at construction. Each invoke reads a Composer and an int flag word from the second
 * and third arguments. It passes the low flag bit and a skip decision to
 * ComposerImpl.shouldExecute, then either renders the payload or calls skipToGroupEnd. The tag
 * decides the cast of value: ContentHolder for 0, Function2 for 1, String for 2, Drawable for 3
 * and RemoteAction otherwise, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

public final class ComposableLambdaWrapper implements Function3 {
    public final byte tag;
    public final Object value;

    public ComposableLambdaWrapper(Object value, byte tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        byte tag = this.tag;
        Unit res = Unit.INSTANCE;
        Object value = this.value;
        switch (tag) {
            case 0: {
                long color = ((PackedColor) arg1).value;
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                // When neither bit of mask 6 is set, the flags gain 4 if changedValue reports the
                // color as changed and 2 otherwise.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changedValue(color) ? 4 : 2;
                }
                boolean skipping;
                // skipping is false only when the bits under mask 19 equal exactly 18; flags 18
                // gives false, and so does flags 22, since 22 & 19 = 18.
                if ((flags & 19) != 18) {
                    skipping = true;
                } else {
                    skipping = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, skipping)) {
                    ScopeKey scopeKey = ComposerKeys.scopeKey;
                    // The flags are shifted left by three and masked with 112 before being passed
                    // on; flags 4 gives 32, and flags 2 gives 16.
                    ContentRenderer.render(((ContentHolder) value).content, color, composerImpl, flags << 3 & 112);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return res;
            }
            case 1: {
                ItemHolder item = (ItemHolder) arg1;
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                // The remaining cases test mask 17 against 16 instead of 19 against 18, and none
                // of them merges in a changed bit first.
                boolean skipping = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, skipping)) {
                    // The Function2 payload is called with the composer and a boxed 0 as its
                    // second argument.
                    ScopeKey scopeKey = ComposerKeys.scopeKey;
                    ((Function2) value).invoke(composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return res;
            }
            case 2: {
                DrawableHolder holder = (DrawableHolder) arg1;
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                boolean skipping;
                if ((flags & 17) != 16) {
                    skipping = true;
                } else {
                    skipping = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, skipping)) {
                    ScopeKey scopeKey = ComposerKeys.scopeKey;
                    // Only the String payload and the composer carry data here; the other
                    // arguments are zero, null or false, and 262142 is the final int.
                    TextComposables.text((String) value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return res;
            }
            case 3: {
                long color = ((PackedColor) arg1).value;
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                boolean skipping;
                if ((flags & 17) != 16) {
                    skipping = true;
                } else {
                    skipping = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, skipping)) {
                    ScopeKey scopeKey = ComposerKeys.scopeKey;
                    // Case 3 and the default both paint through IconPainter.instance with 48; the
                    // default first takes the icon from the RemoteAction.
                    IconPainter.instance.paintDrawable((Drawable) value, composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return res;
            }
            default: {
                long color = ((PackedColor) arg1).value;
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                boolean skipping;
                if ((flags & 17) != 16) {
                    skipping = true;
                } else {
                    skipping = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, skipping)) {
                    ScopeKey scopeKey = ComposerKeys.scopeKey;
                    IconPainter.instance.paintIcon(((RemoteAction) value).getIcon(), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return res;
            }
        }
    }
}
