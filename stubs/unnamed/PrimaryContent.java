package unnamed;

/**
 * Stands in for the content wrapper ByteKeyedHandler's kind 0 hands its content to: the stand-in
 * toolkit lays nothing out, so render just composes the content.
 */
public final class PrimaryContent {
    private PrimaryContent() {
    }

    public static void render(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
