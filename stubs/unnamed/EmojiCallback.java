// Stands in for emoji2's EmojiProcessor.EmojiProcessCallback: told of each emoji found, then asked for the result.
package unnamed;

public interface EmojiCallback {
    boolean handleEmoji(CharSequence text, int start, int end, TrieKey rasterizer);

    Object getResult();
}
