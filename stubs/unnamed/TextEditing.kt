// Stands in for Compose's TextFieldValue (CallbackHolder: text, packed selection, composition) as
// AdaptedFunction 16 copies it. Same class as branch s2-adapter's TextEditing.kt, which also holds the
// EditingBuffer: at a merge keep that file and add the companion below to its CallbackHolder.
package unnamed

class CallbackHolder(
    @JvmField val text: AnnotatedString,
    @JvmField val selection: Long,
    @JvmField val composition: TextRange?,
) {
    companion object {
        /** TextFieldValue.copy with a defaults mask: bit 1 text, 2 selection, 4 composition keep this value's. */
        @JvmStatic
        fun copy(holder: CallbackHolder, text: ContentSource?, selection: Long, defaults: Int): CallbackHolder =
            CallbackHolder(
                if (defaults and 1 != 0) holder.text else text as AnnotatedString,
                if (defaults and 2 != 0) holder.selection else selection,
                if (defaults and 4 != 0) holder.composition else null,
            )
    }
}
