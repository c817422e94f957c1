/*
 * Fixed composable lambdas, each showing one string resource as text. The Function3 lambdas ignore
 * their scope argument, and the Function2 lambdas fill the dialog's title and text slots.
 */
package unnamed;


import io.prilerel.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The fixed content SharedUtils.buttonWithConfirmation shows (Compose's composable singletons): the
 * main screen's sign-out button label, its dialog's title and text, and the dialog's confirm and
 * dismiss labels.
 */
public final class ButtonContents {
    public static final Function3 buttonLabel = (scope, composer, changed) -> text(R.string.sign_out, composer);
    public static final Function2 dialogTitle = (composer, changed) -> text(R.string.sign_out_confirm_title, composer);
    public static final Function2 dialogText = (composer, changed) -> text(R.string.sign_out_confirm_text, composer);
    /**
     * Reuses buttonLabel, so the dialog's confirm button shows the same sign-out string.
     */
    public static final Function3 confirmLabel = buttonLabel;
    public static final Function3 dismissLabel = (scope, composer, changed) -> text(R.string.cancel, composer);

    private ButtonContents() {
    }

    /**
     * Resolves the id through ComposeUtils with the current composer, then draws it with
     * ContactsAccessScreen.text; the composer must be a ComposerImpl.
     */
    private static Unit text(int id, Object composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        return ContactsAccessScreen.text(ComposeUtils.Companion.getStringRes(id, impl), impl);
    }
}
