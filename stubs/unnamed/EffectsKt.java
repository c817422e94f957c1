package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's effect functions (EffectsKt): LaunchedEffect runs a suspend block on the
 * Composition's scope after the pass, again whenever its keys change; SideEffect and
 * DisposableEffect run their effect once per new key (the stand-in disposes nothing).
 */
public final class EffectsKt {
    private EffectsKt() {
    }

    public static void LaunchedEffect(Object key, Function2 block, Composer composer) {
        ((ComposerImpl) composer).launchedEffect(new Object[] {key}, block);
    }

    public static void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        ((ComposerImpl) composer).launchedEffect(new Object[] {key1, key2}, block);
    }

    public static void SideEffect(Function0 effect, Composer composer) {
        ((ComposerImpl) composer).sideEffect(new Object[] {new Object()}, effect);
    }

    public static void DisposableEffect(Object key, Function0 effect, Composer composer) {
        ((ComposerImpl) composer).sideEffect(new Object[] {key}, effect);
    }
}
