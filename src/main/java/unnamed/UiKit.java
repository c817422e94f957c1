/*
 * Holds a shared button-content lambda that composes the sync label, resolving the string each
 * time the lambda runs.
 */
package unnamed;

import android.content.res.Resources;

import io.prilerel.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The main screen's fixed composable slots (Compose's singleton lambdas): the "Sync now" label. */
public final class UiKit {
    /** A button's content (scope, composer, changed): the "Sync now" text. */
    public static final Function3 SYNC_LABEL = (scope, composer, changed) -> {
        // Resources comes from the AndroidLocals.resources composition local, so the label follows
        // the composition's configuration. The scope and changed arguments are not read.
        Resources resources = (Resources) ((Composer) composer).consume(AndroidLocals.resources);
        TextComposables.text(resources.getString(R.string.sync_now), null, 0L, 0L, null, null, 0L, null, 0L, 0, true,
                Integer.MAX_VALUE, 1, null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    };

    private UiKit() {
    }
}
