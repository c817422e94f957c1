/*
 * Supplies a DefaultsState to composition: either a shared instance created when the class loads,
 * or one remembered in the composer and recreated when its tracked inputs change. Every path opens
 * a replace group and ends it before returning, so the composer's group structure stays balanced.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final DefaultsState DEFAULT;

    static {
        DefaultValues.Companion.getClass();
        DEFAULT = new DefaultsState();
    }

    public static final DefaultsState rememberDefaults(Composer composer) {
        LocalEntry entry = LocalRegistry.current;
        DefaultValues.Companion.getClass();
        DefaultValue standard = DefaultValuesCompanion.standard;
        // The standard value is served by the shared instance instead of a remembered one
        if (standard.equals(standard)) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1446604504);
            composerImpl.end(false);
            return ComposeDefaults.DEFAULT;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1446550657);
        // The non-short-circuit | makes both changed calls run every time, so the composer records
        // both inputs.
        boolean changed = composerImpl.changed(SharedValues.base) | composerImpl.changed(standard);
        Object remembered = composerImpl.rememberedValue();
        // The remembered value is reused only when neither input changed and the slot is filled;
        // on first composition it holds the EMPTY marker, so a new state is created and stored.
        if (!changed) {
            Composer.Companion.getClass();
            if (remembered != ComposerDefaults.EMPTY) {
                DefaultsState defaults = (DefaultsState) remembered;
                composerImpl.end(false);
                return defaults;
            }
        }
        remembered = new DefaultsState();
        composerImpl.updateRememberedValue(remembered);
        DefaultsState defaults = (DefaultsState) remembered;
        composerImpl.end(false);
        return defaults;
    }
}
