/*
 * Composes one string resource as text, picking the resource by kind and, for kinds 3 and 11, by
 * value. Both invoke forms share one body, so the same object can fill a plain composable slot or
 * a button's row content. The shared secondaryButtonLabel instance carries a null value, which
 * only the default branch can accept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The two-factor screen's texts (kind picks which): 3 = the code field's label (value: recovery-code
 * mode on), 11 = the mode toggle's label (value: the mode's state), 12 = the back button's label.
 */
public final class ToggleLabelLambda implements Function2, Function3 {
    /** The back button's label, as TwoFactorScreen passes it to its secondary text button. */
    public static final ComposableLambda secondaryButtonLabel = new ComposableLambda(-1935918726, false,
            new ToggleLabelLambda(null, (byte) 12));

    public final Object value;
    public final byte kind;

    public ToggleLabelLambda(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be a ComposerImpl, or this cast throws ClassCastException before
        // anything is composed.
        ComposerImpl impl = (ComposerImpl) composer;
        int id;
        switch (kind) {
            case 3:
                // Here value must be a non-null Boolean, or the unboxing throws. For example, true
                // picks two_factor_recovery_code_label.
                id = (Boolean) value ? R.string.two_factor_recovery_code_label : R.string.two_factor_code_label;
                break;
            case 11:
                id = TwoFactorContentKt.isValid((Settable) value) ? R.string.two_factor_use_app_code
                        : R.string.two_factor_use_recovery_code;
                break;
            default:
                // Every kind other than 3 and 11 lands here, including the shared kind 12
                // instance, and value is never read.
                id = R.string.back;
                break;
        }
        // The resolved id goes to groupedString and the resulting string to the text composable,
        // on the same composer.
        ContactsAccessScreen.text(ComposeInline.groupedString(impl, id, id, impl, false), impl);
        return Unit.INSTANCE;
    }

    /** As a button's content: the row scope is not used. */
    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
