package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for the holder of a coloured toolbar item's content, as ComposableLambdaWrapper (tag 0) reads it. */
public final class ContentHolder {
    public final Function2 content;

    public ContentHolder(Function2 content) {
        this.content = content;
    }
}
