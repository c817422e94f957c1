/*
 * Lazily builds a log message from a stored exception. Kind 0 gives a pushUpdate failure text and
 * any other kind a sync failure text, and each uses only the exception's simple class name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageProvider implements Function0 {
    public final byte kind;
    public final Exception error;

    public ErrorMessageProvider(final Exception error, final byte kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final Exception error = this.error;
        switch (kind) {
            default: {
                return HashCombiner.concat("sync failed (", error.getClass().getSimpleName(), ")");
            }
            case 0: {
                // For example, an IllegalStateException gives "pushUpdate: failed
                // IllegalStateException"; the exception's message is not included.
                return "pushUpdate: failed ".concat(error.getClass().getSimpleName());
            }
        }
    }
}
