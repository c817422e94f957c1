/*
 * renderOption passes the enabled flag straight to the section's content, with 0 as its changed
 * flags.
 */
package unnamed;

/**
 * The main screen's option row: the toggle section's body, its control enabled or not. Open with a
 * protected constructor: SetOperations (kotlin-stdlib's SetsKt copy) extends it as its facade base.
 */
public class BaseHelpers {
    /**
     * Protected, so only subclasses can construct it.
     */
    protected BaseHelpers() {
    }

    public static void renderOption(boolean enabled, SectionState section, Composer composer, int changed) {
        section.content.invoke(enabled, composer, 0);
    }
}
