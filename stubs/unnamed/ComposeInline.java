package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for two pieces Compose inlines into composables: stringResource read inside a replace
 * group (groupedString), and Updater.set of the compound key hash (updateKeyHash).
 */
public final class ComposeInline {
    private ComposeInline() {
    }

    public static String groupedString(Composer composer, int key, int resId, Composer composer2, boolean unused) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(key);
        String text = ((android.content.res.Resources) impl.consume(AndroidLocals.resources)).getString(resId);
        impl.end(false);
        return text;
    }

    public static void updateKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2,
            Function2 applyKeyHash) {
        Updaters.set(composer, setKeyHash, keyHash);
    }

    public static void updateKeyHash(int keyHash, Composer composer, Object boxedKeyHash, Function2 setKeyHash) {
        Updaters.set(composer, setKeyHash, boxedKeyHash);
    }
}
