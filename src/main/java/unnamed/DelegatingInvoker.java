/*
 * A two-argument callback that passes its stored state, block and context to one of two content
 * functions chosen by label. A label of 0 calls PermissionChecks.Content, and any other value
 * calls TwoFactorContentKt.StatusContent. The first argument is cast to Composer, and the second
 * must be an Integer because it is cast too. Both branches receive flags adjusted by
 * ChangeFlags.update, and the callback always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2
{
    public final Function2 block;
    public final Function1 context;
    public final int flags;
    public final byte label;
    public final UiState resultOnError;
    
    public DelegatingInvoker(final UiState resultOnError, final Function2 block, final Function1 context, final int flags, final byte label) {
        this.label = label;
        this.resultOnError = resultOnError;
        this.block = block;
        this.context = context;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte label = this.label;
        final Unit unit = Unit.INSTANCE;
        // Bit 0 is forced on before the update, so both branches receive the same adjusted flags
        // whichever one runs.
        final int changedFlags = ChangeFlags.update(this.flags | 0x1);
        final Function1 context = this.context;
        final Function2 block = this.block;
        final UiState resultOnError = this.resultOnError;
        switch (label) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                PermissionChecks.Content(resultOnError, block, context, composer, changedFlags);
                return unit;
            }
            default: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                TwoFactorContentKt.StatusContent(resultOnError, block, context, composer2, changedFlags);
                return unit;
            }
        }
    }
}
