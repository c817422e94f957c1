// Stand-ins for kotlinx.serialization's internal JSON writer parts as JsonValueWriter (its Composer)
// uses them: InternalJsonWriter (WriterSource), JsonToStringWriter (ByteWriterSink: a growing char
// buffer and its write position), the escape tables ESCAPE_MARKERS / ESCAPE_STRINGS (JsonEscapes); the
// served jar has them, but internal, so Kotlin code outside it can't reach them. Also the overscroll
// state JsonValueWriter's fling hand-off asks (ScrollAnimator).
package unnamed

interface WriterSource

class ByteWriterSink : WriterSource {
    @JvmField
    var buffer = CharArray(128)

    @JvmField
    var pos = 0

    /** Grows the buffer so that additional chars fit after oldSize. */
    fun ensureCapacity(oldSize: Int, additional: Int) {
        val needed = oldSize + additional
        if (buffer.size < needed) {
            buffer = buffer.copyOf(maxOf(needed, buffer.size * 2))
        }
    }

    fun append(text: String) {
        ensureCapacity(pos, text.length)
        text.toCharArray(buffer, pos, 0, text.length)
        pos += text.length
    }

    override fun toString(): String = String(buffer, 0, pos)
}

/**
 * How each char below 0x80 is written in a JSON string: kind 0 as is, kind 1 by its replacement
 * (\u00XX), any other kind as a backslash and that char.
 */
object JsonEscapes {
    @JvmField
    val kinds = ByteArray(93)

    @JvmField
    val replacements = Array(93) { "" }

    init {
        for (c in 0 until 0x20) {
            kinds[c] = 1
            replacements[c] = "\\u00" + "0123456789abcdef"[c shr 4] + "0123456789abcdef"[c and 0xf]
        }
        kinds['"'.code] = '"'.code.toByte()
        kinds['\\'.code] = '\\'.code.toByte()
        kinds['\t'.code] = 't'.code.toByte()
        kinds['\b'.code] = 'b'.code.toByte()
        kinds['\n'.code] = 'n'.code.toByte()
        kinds['\r'.code] = 'r'.code.toByte()
        kinds[0x0c] = 'f'.code.toByte()
    }
}

/** The overscroll state a fling is handed to: whether it has settled, and what it takes of a velocity. */
interface ScrollAnimator {
    val finished: Boolean

    suspend fun animate(velocity: Long): PixelVelocity
}
