/*
 * Writes JSON values as text into a ByteWriterSink kept in writer, which offers append, a char
 * buffer, a write position and ensureCapacity. Numbers, bytes and shorts go through their decimal
 * strings with append. Single chars are stored straight into the buffer, and writeString emits a
 * quoted string, escaping only where needed. The enabled flag is read only by delay, which treats
 * writer as a ScrollAnimator instead. The scope methods do nothing.
 */
package unnamed

open class JsonValueWriter {
    var enabled: Boolean = false
    /**
     * Holds whatever the chosen constructor was given; each method casts it to the type it needs,
     * so a writer of another type fails with ClassCastException.
     */
    var writer: Any? = null

    constructor(enabled: Boolean, text: String) {
        this.enabled = enabled
        writer = text
    }

    constructor(writerSource: WriterSource?, enabled1: Int) {
        writer = writerSource as Any?
        this.enabled = enabled1 != 0
    }

    constructor(byteWriterSink: ByteWriterSink) {
        writer = byteWriterSink as Any?
        this.enabled = true
    }

    constructor()

    fun disable() {
        enabled = false
    }

    /**
     * When disabled the result wraps 0; otherwise the amount the animator consumed, or 0 if it is
     * finished, is combined with velocity through PixelVelocity.minus.
     */
    suspend fun delay(time: Long, velocity: Long): PixelVelocity {
        var j: Long = 0
        if (enabled) {
            val scroller = writer as ScrollAnimator
            if (!scroller.finished) {
                j = scroller.animate(velocity).packedValue
            }
            j = PixelVelocity.minus(velocity, j)
        }
        return PixelVelocity(j)
    }

    open fun writeByte(b: Byte) {
        (writer as ByteWriterSink).append(b.toString())
    }

    fun writeChar(c: Char) {
        val byteWriterSink = writer as ByteWriterSink
        // Reserves one slot at pos, then advances pos before the char is stored at the old
        // position.
        byteWriterSink.ensureCapacity(byteWriterSink.pos, 1)
        val pos = byteWriterSink.pos
        byteWriterSink.pos = pos + 1
        (byteWriterSink.buffer as CharArray)[pos] = c
    }

    open fun writeInt(i: Int) {
        (writer as ByteWriterSink).append(i.toString())
    }

    open fun writeLong(j: Long) {
        (writer as ByteWriterSink).append(j.toString())
    }

    fun writeUnquoted(string: String) {
        (writer as ByteWriterSink).append(string)
    }

    open fun writeShort(s: Short) {
        (writer as ByteWriterSink).append(s.toString())
    }

    open fun writeString(string: String) {
        val byteWriterSink = writer as ByteWriterSink
        // Room for the string plus both quotes, which is enough whenever nothing needs escaping.
        val len = string.length + 2
        byteWriterSink.ensureCapacity(byteWriterSink.pos, len)
        val buffer = byteWriterSink.buffer as CharArray
        var index = byteWriterSink.pos
        buffer[index] = '\"'
        // The whole string is copied after the opening quote in one step, then scanned in place.
        string.toCharArray(buffer, index + 1, 0, string.length)
        val end = index + 1 + string.length
        var pending = index + 1
        // Skip over the copied characters until the first one that needs escaping
        while (true) {
            if (pending < end) {
                // A char needs no escape when it is above U+001F and is neither a quote nor a
                // backslash.
                if (buffer[pending] > '\u001f' && buffer[pending] != '\"' && buffer[pending] != '\\') {
                    pending++
                } else {
                    break
                }
            } else {
                // Nothing needed escaping, so the closing quote goes right after the copy and pos
                // moves past it; for "ab" the output is "\"ab\"".
                buffer[pending] = '\"'
                byteWriterSink.pos = pending + 1
                return
            }
        }
        // Resumes at the first char that needs escaping, keeping the copied prefix; from here
        // chars are written one by one because escapes change their positions.
        for (i in pending - (index + 1) until string.length) {
            // Two slots cover the plain and the two-char cases; the replacement case reserves its
            // own length below.
            byteWriterSink.ensureCapacity(pending, 2)
            val char = string[i]
            // Chars beyond the kinds table, or whose kind is 0, are copied as they are.
            if (char.code >= JsonEscapes.kinds.size || JsonEscapes.kinds[char.code].toInt() == 0) {
                (byteWriterSink.buffer as CharArray)[pending] = char
                pending++
            } else if (JsonEscapes.kinds[char.code].toInt() == 1) {
                // Kind 1 writes the whole replacement string stored for this char.
                val replacement = JsonEscapes.replacements[char.code]
                byteWriterSink.ensureCapacity(pending, replacement.length)
                val buffer = byteWriterSink.buffer as CharArray
                val index2 = pending
                replacement.toCharArray(buffer, index2, 0, replacement.length)
                pending += replacement.length
                byteWriterSink.pos = pending
            } else {
                val buffer = byteWriterSink.buffer as CharArray
                // Any other kind writes a backslash followed by the kind value itself as the
                // escape char.
                buffer[pending] = '\\'
                buffer[pending + 1] = JsonEscapes.kinds[char.code].toInt().toChar()
                pending += 2
                byteWriterSink.pos = pending
            }
        }
        // pos is updated only by the escape branches, so the closing quote sets it from pending.
        byteWriterSink.ensureCapacity(pending, 1)
        val tail = byteWriterSink.buffer as CharArray
        val index2 = pending
        pending = index2 + 1
        tail[index2] = '\"'
        byteWriterSink.pos = pending
    }

    fun exitScope() {
    }

    fun enterScope() {
    }
}
