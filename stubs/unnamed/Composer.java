package unnamed;

/**
 * Stands in for Compose's Composer: the type composable functions receive. The only implementation
 * is the plain stand-in ComposerImpl, which the callers cast to before calling it.
 */
public interface Composer {
    /** Compose's Composer.Companion; the sentinel itself is ComposerDefaults.EMPTY. */
    ComposerDefaults Companion = new ComposerDefaults();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    boolean changed(Object value);

    void startReplaceGroup(int key);

    void end(boolean isNode);

    Object consume(CompositionKey key);
}
