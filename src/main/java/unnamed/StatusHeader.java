/*
 * Draws one title text inside a replace group keyed by the run state, using the title style read
 * from the theme's typography.
 */
package unnamed;

/** The sync card's header: its title in the accent colour, while the sync is idle or running. */
public final class StatusHeader {
    private StatusHeader() {
    }

    /** render(status, title, color, size, modifier = Modifier, composer, changed, defaults). */
    public static void render(SyncRunState status, String title, long color, float size, Modifier modifier,
            Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Keying the group by ordinal gives IDLE and RUNNING separate groups, so a state change
        // replaces the header's slot contents instead of reusing them.
        impl.startReplaceGroup(status.ordinal());
        TextComposables.text(title, modifier, color, 0L, null, null, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 1,
                ((Typography) impl.consume(ThemeLocals.typography)).titleStyle, impl, 0, 0, 0);
        impl.endGroup(false);
    }
}
