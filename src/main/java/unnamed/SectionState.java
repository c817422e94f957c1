/*
 * Wraps one composable body taking enabled, composer and changed; the settings screen builds these
 * once per composition and invokes content later.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * One section of the main screen's settings list: its composable body (enabled, composer,
 * changed), which the screen builds from the view model's states and the list item composes in its
 * place, its controls enabled or not.
 */
public final class SectionState {
    public final Function3 content;

    public SectionState(Function3 content) {
        this.content = content;
    }
}
