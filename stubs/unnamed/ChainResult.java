package unnamed;

import java.util.List;

/**
 * Stands in for the composition stack trace Compose attaches to a failure in its change list: the
 * frames, and whether they reach the root.
 */
public final class ChainResult {
    public final List frames;
    public final boolean complete;

    public ChainResult(List frames, boolean complete) {
        this.frames = frames;
        this.complete = complete;
    }
}
