/*
 * Re-runs a composable with the arguments captured at its first call: invoke picks the call by
 * kind and passes the stored changed flags, with their lowest bit set, through ChangeFlags.update.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable, by kind: 28 AppHelpers.drawableImage. */
public final class ComposableRestart implements Function2 {
    public final byte kind;
    public final int changed;
    public final Object receiver;
    public final Object argument;

    public ComposableRestart(byte kind, int changed, Object receiver, Object argument) {
        this.kind = kind;
        this.changed = changed;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        switch (kind) {
            case 28:
                ((AppHelpers) receiver).drawableImage((Drawable) argument, (Composer) composer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            default:
                // A kind without a case throws rather than drawing nothing.
                throw new IllegalStateException("no composable for kind " + kind);
        }
    }
}
