package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the composable DelegatingFunction 4 restarts with a ResourceHandle, its Promise and
 * a click action; no file of the tree holds its body, so the stand-in composes nothing.
 */
public final class ResourceViews {
    private ResourceViews() {
    }

    public static void resourceContent(ResourceHandle handle, Promise promise, Function0 onClick, Composer composer, int changed) {
    }
}
