package unnamed;

/** The main screen's option row: the toggle section's body, its control enabled or not. */
public final class BaseHelpers {
    private BaseHelpers() {
    }

    public static void renderOption(boolean enabled, SectionState section, Composer composer, int changed) {
        section.content.invoke(enabled, composer, 0);
    }
}
