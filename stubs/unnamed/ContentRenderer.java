package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Popup as ContentLambda (its restart lambda) calls it. The stand-in toolkit
 * has no popup windows, so the popup's content composes in place, in the caller's composition.
 */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void renderContent(Object positionProvider, Object onDismissRequest, ContentState properties, ContentBlock content,
            Composer composer, int changed, int defaults) {
        if (content instanceof Function2) {
            ((Function2) content).invoke(composer, 0);
        }
    }

    /**
     * CompositionLocalProvider(LocalContentColor provides color, content), as ComposableLambdaWrapper
     * (tag 0) calls it: the stand-in has no providers below the root, so the content just composes.
     */
    public static void render(Function2 content, long color, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
