// Stands in for androidx.emoji2's span plumbing as the merged ComponentAdapter copies it:
// TypefaceEmojiRasterizer (TrieKey: its flags, code points and metadata), UnprecomputeTextOnModificationSpannable
// (SpannableResult, a Spannable over the text the spans land on), TypefaceEmojiSpan (TrieSpanWrapper,
// which marks the emoji; the stand-in toolkit draws no glyphs) and the span factory key (CacheKeyType).
package unnamed

import android.text.Spannable

class TrieKey(@JvmField val codepoints: IntArray) {
    @JvmField var flags: Int = 0

    fun codeAt(index: Int): Int = codepoints[index]

    /** Its flatbuffer metadata item (emoji2's MetadataItem); the stand-in has none, so every field is absent. */
    fun metadata(): Metadata = Metadata(java.nio.ByteBuffer.allocate(0), 0)

    class Metadata(@JvmField val buffer: java.nio.ByteBuffer, @JvmField val position: Int) {
        fun fieldOffset(field: Int): Int = 0
    }
}

/**
 * Every call is passed straight through; emoji2's class first copies precomputed text into a plain
 * SpannableString before any change.
 */
class SpannableResult(@JvmField val spannable: Spannable) : Spannable by spannable

class TrieSpanWrapper(@JvmField val key: TrieKey)

class CacheKeyType(@JvmField val kind: Byte)
