/*
 * Captures the arguments of a ScreenComposables.render call so that the call can be replayed later
 * as a two-argument composition function that takes the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda implements Function2 {
    public final Modifier modifier;
    public final ContentState state;
    public final Function1 onDismiss;
    public final byte flags;

    public CompositionLambda(Modifier modifier, ContentState state, Function1 onDismiss, int i, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onDismiss = onDismiss;
        // The cast keeps only the low 8 bits of flags, so values above 255 wrap.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming changed argument is not read. The flags passed on always come from
        // ChangeFlags.update(1), so each replay starts from the same change state.
        int changed = ChangeFlags.update(1);
        ScreenComposables.render(modifier, state, onDismiss, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
