// Stands in for emoji2's MetadataRepo.Node as ResourceHolder's emoji processor walks it: the children by
// code point and the emoji (its rasterizer) a node ends, if any.
package unnamed;

import android.util.SparseArray;

public final class EmojiNode {
    public final SparseArray<EmojiNode> children = new SparseArray<>();
    public TrieKey rasterizer;
}
