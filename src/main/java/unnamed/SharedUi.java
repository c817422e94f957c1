/*
 * Holds three static, stateless pieces: two composable slot lambdas that ignore their composer and
 * change flags, emit nothing and return Unit, and a pass-through to Kotlin's radix check, which
 * returns a radix in 2..36 unchanged and throws IllegalArgumentException for any other.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;

/**
 * Shared pieces ComposeUtils reads: the radix check of Kotlin's number parsing, and the two fixed
 * slots of its message dialog, which show nothing (no confirm button, no title).
 */
public final class SharedUi {
    public static final Function2 defaultConfirmButton = (composer, changed) -> Unit.INSTANCE;
    public static final Function2 defaultTitle = (composer, changed) -> Unit.INSTANCE;

    private SharedUi() {
    }

    /** kotlin.text's checkRadix: Kotlin code can't name it (published for inline code only). */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
