/*
 * Two composable helpers. header stacks two lines of text, each resolved from a string id through
 * ComposeInline.groupedString. submitButton puts one resolved label inside an outlined, full-width
 * button. Both cast the given Composer to ComposerImpl, so they need the runtime's own composer
 * and fail on any other.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The two-factor screen's heading and its main button. */
public final class DefaultBorderStroke {
    private DefaultBorderStroke() {
    }

    /** The title and, under it, the subtitle (string ids). */
    public static void header(int title, int subtitle, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Title first, then subtitle: the order of these two calls is the order on screen.
        ContactsAccessScreen.text(ComposeInline.groupedString(impl, title, title, impl, false), impl);
        ContactsAccessScreen.text(ComposeInline.groupedString(impl, subtitle, subtitle, impl, false), impl);
    }

    /** A full-width button with the label (a string id), clickable only while enabled. */
    public static void submitButton(int label, int changed, Composer composer, Function0 onClick, boolean enabled) {
        ComposerImpl impl = (ComposerImpl) composer;
        // The label is resolved once, outside the content lambda, so the button's content only
        // draws text it already has.
        String text = ComposeInline.groupedString(impl, label, label, impl, false);
        Buttons.outlinedButton(onClick, Sizes.FILL_WIDTH, enabled, null, null, null, null,
                (rowScope, c, flags) -> ContactsAccessScreen.text(text, (Composer) c), impl, 0);
    }
}
