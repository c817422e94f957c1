// Stands in for OkHttp's MediaType as RequestBodyFactory (the first commit's copy of OkHttp's
// String.toRequestBody) names it, over okhttp3.MediaType itself: charsetOf (its charset()), the
// Companion (MediaTypeCompanion.parse = toMediaType) and its text. The app uses okhttp3.MediaType.
package unnamed;

import java.nio.charset.Charset;

public final class MediaType {
    public static final MediaTypeCompanion Companion = new MediaTypeCompanion();

    public final okhttp3.MediaType media;

    public MediaType(okhttp3.MediaType media) {
        this.media = media;
    }

    public static Charset charsetOf(MediaType mediaType) {
        return mediaType.media.charset();
    }

    @Override
    public String toString() {
        return this.media.toString();
    }
}
