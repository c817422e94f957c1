/*
 * Captures every argument of one TwoFactorScreen call. When invoked with a composer, it calls
 * TwoFactorScreen again with exactly those arguments. It reads nothing from the invoke's own
 * second argument, which shares its name with the stored flags field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** TwoFactorScreen's restart block (kind 1): runs it again with the arguments it had. */
public final class TwoFactorScreenLambda implements Function2 {
    public final LoginViewModel viewState;
    public final Function2 onEvent;
    public final Function0 itemClick;
    public final Function1 onAction;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final byte kind;

    public TwoFactorScreenLambda(LoginViewModel viewState, Function2 onEvent, Function0 itemClick, Function1 onAction,
            Modifier modifier, Function2 content, int changed, byte kind) {
        this.viewState = viewState;
        this.onEvent = onEvent;
        this.itemClick = itemClick;
        this.onAction = onAction;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be a Composer. The flags are the stored ones with the lowest bit set,
        // then passed through ChangeFlags.update: for example, stored 6 becomes 7 before the
        // update.
        TwoFactorContentKt.TwoFactorScreen(viewState, onEvent, itemClick, onAction, modifier, content, (Composer) composer,
                ChangeFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
