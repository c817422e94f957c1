package unnamed;

/**
 * Stands in for Compose's Spacer: an empty node.
 */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        ((ComposerImpl) composer).emit(UiNode.SPACER).modifier = modifier;
    }

    /**
     * changed is ignored.
     */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        spacer(composer, modifier);
    }
}
