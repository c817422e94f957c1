package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's ComposableLambdaImpl: composable content kept as an object. The block is
 * the content's function, whose last two arguments are the composer and the changed flags; the key
 * is the group the content runs in.
 */
public final class ComposableLambda implements Function2, Function3, Function4 {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Compose's ComposableLambdaImpl starts a restart group, tracks the lambda and adjusts the
        // changed bits before calling the block; here a plain group is opened, no restart scope is
        // set, changed is passed on as given and tracked is never read.
        impl.startGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        impl.end(false);
        return result;
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(key);
        Object result = ((Function3) block).invoke(first, composer, changed);
        impl.end(false);
        return result;
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(key);
        Object result = ((Function4) block).invoke(first, second, composer, changed);
        impl.end(false);
        return result;
    }
}
