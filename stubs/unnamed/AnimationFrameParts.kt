// Stands in for OkHttp's ResponseBody (AnimationFrameBase: contentType = getTimeline, contentLength =
// getTimestamp, source = getInterpolator), MediaType (Timeline), okio's BufferedSource (BufferSource)
// and Buffer as the first commit's copy AnimationFrame (= asResponseBody over a Buffer) names them.
// The app uses OkHttp's own ResponseBody; nothing makes an AnimationFrame.
package unnamed

abstract class AnimationFrameBase {
    abstract fun getTimeline(): Timeline?

    abstract fun getTimestamp(): Long

    abstract fun getInterpolator(): BufferSource
}

open class Timeline

interface BufferSource

open class Buffer : BufferSource
