// Stands in for the RequestBody OkHttp's String.toRequestBody returns (its byte-array body), as
// RequestBodyFactory builds it: content type, byte count and the bytes; nothing writes it.
package unnamed;

public final class RequestBodyImpl {
    public final MediaType contentType;
    public final int byteCount;
    public final byte[] bytes;

    public RequestBodyImpl(MediaType contentType, int byteCount, byte[] bytes) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.bytes = bytes;
    }
}
