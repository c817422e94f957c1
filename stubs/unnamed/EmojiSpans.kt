// Stands in for androidx.emoji2's span plumbing as the merged ComponentAdapter copies it:
// TypefaceEmojiRasterizer (TrieKey: its flags and code points), UnprecomputeTextOnModificationSpannable
// (SpannableResult, a Spannable over the text the spans land on), TypefaceEmojiSpan (TrieSpanWrapper,
// which marks the emoji; the stand-in toolkit draws no glyphs) and the span factory key (CacheKeyType).
package unnamed

import android.text.Spannable

class TrieKey(@JvmField val codepoints: IntArray) {
    @JvmField var flags: Int = 0

    fun codeAt(index: Int): Int = codepoints[index]
}

class SpannableResult(@JvmField val spannable: Spannable) : Spannable by spannable

class TrieSpanWrapper(@JvmField val key: TrieKey)

class CacheKeyType(@JvmField val kind: Byte)
