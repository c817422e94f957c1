package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's KeyboardActions: what the IME action key runs (onDone); the bits of
 * defaults mark the other actions left unset.
 */
public final class ContentConfig {
    public final Function1 onDone;

    public ContentConfig(Function1 onDone, int defaults) {
        this.onDone = onDone;
    }
}
