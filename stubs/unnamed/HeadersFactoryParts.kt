// Stands in for what HeadersFactory (the first commit's copy of OkHttp's headersOf(vararg String))
// names: OkHttp's Headers (HeaderSet: the trimmed names and values), kotlin's CharSequence.trim
// (StringsHelper) and getProgressionLastElement (ProgressionUtil). The app uses okhttp3.Headers.
package unnamed

class HeaderSet(@JvmField val namesAndValues: Array<String>)

object StringsHelper {
    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()
}

/**
 * Kotlin also handles negative steps and rejects zero; this does not.
 */
object ProgressionUtil {
    /** The last element of start..end stepping by step (positive step). */
    @JvmStatic
    fun lastElement(start: Int, end: Int, step: Int): Int =
        if (start >= end) end else end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step)
}
