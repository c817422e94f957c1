/*
 * Encodes a string into a byte-array request body, taking the charset from the media type and
 * falling back to UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;
import okhttp3.internal._UtilCommonKt;

public final class RequestBodyFactory {
    public static RequestBodyImpl toRequestBody(String string, MediaType mediaType) {
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            Charset explicitCS = MediaType.charsetOf(mediaType);
            // With no charset parameter, UTF-8 is used and the media type's string form is
            // reparsed with "; charset=utf-8" appended; if that fails to parse, the body gets no
            // media type.
            if (explicitCS == null) {
                MediaTypeCompanion mediaTypeCompanion = MediaType.Companion;
                String withCS = mediaType + "; charset=utf-8";
                mediaTypeCompanion.getClass();
                try {
                    mediaType = MediaTypeCompanion.parse(withCS);
                } catch (IllegalArgumentException e) {
                    mediaType = null;
                }
            } else {
                charset = explicitCS;
            }
        }
        byte[] bytes = string.getBytes(charset);
        bytes.getClass();
        int byteCount = bytes.length;
        int length = bytes.length;
        // Offset 0 with a count equal to the array length stays within the array, so this check
        // passes.
        _UtilCommonKt.checkOffsetAndCount(length, 0L, byteCount);
        return new RequestBodyImpl(mediaType, byteCount, bytes);
    }
}
