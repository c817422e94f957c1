// Stands in for OkHttp's MediaType.Companion (see MediaType): parse = toMediaType, which rejects a
// malformed type with IllegalArgumentException.
package unnamed;

public final class MediaTypeCompanion {
    public static MediaType parse(String text) {
        return new MediaType(okhttp3.MediaType.get(text));
    }
}
