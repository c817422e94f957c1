package unnamed;

/**
 * Stands in for the content wrapper ByteKeyedHandler's other kind hands its content to: the stand-in
 * toolkit lays nothing out, so render just composes the content.
 */
public final class SecondaryContent {
    private SecondaryContent() {
    }

    public static void render(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
