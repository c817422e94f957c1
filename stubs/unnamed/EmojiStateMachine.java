// Stands in for emoji2's EmojiProcessor.ProcessorSm as ResourceHolder's breakGraphemes drives it: the
// node it stands on, how deep, whether it is matching (mode 2), the node to flush and the last code point.
package unnamed;

public final class EmojiStateMachine {
    public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public EmojiNode flushNode;
    public int mode = 1;
    public int depth;
    public int lastCodePoint;

    public EmojiStateMachine(EmojiNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public void reset() {
        mode = 1;
        currentNode = rootNode;
        depth = 0;
    }

    /** An emoji presentation selector (U+FE0F) came last, so the match is drawn as an emoji. */
    public boolean isEmojiStyle() {
        return lastCodePoint == 0xFE0F;
    }
}
