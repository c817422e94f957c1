// Stands in for Retrofit's package-private call plumbing as the merged ComponentAdapter copies it:
// Call (Scope), Response (Outcome), OkHttpCall (Request, whose parse is parseResponse), the raw
// okhttp3.Response it parses (RawResponse), Callback (Listener: onResponse = dispatch, onFailure =
// onError), CallAdapter (Disposable: responseType = getType, adapt = wrap) and
// DefaultCallAdapterFactory's ExecutorCallbackCall (ExecutorWrapper). The app's own client uses the
// real Retrofit; nothing in the build makes these.
package unnamed

import java.lang.reflect.Type
import java.util.concurrent.Executor

interface Scope

open class Outcome

open class RawResponse

interface Request : Scope {
    fun parse(rawResponse: RawResponse): Outcome
}

interface Listener {
    fun dispatch(scope: Scope, outcome: Outcome)

    fun onError(scope: Scope, error: Throwable)
}

interface Disposable {
    fun getType(): Type

    fun wrap(request: Request): Any
}

/** The call handed to the caller when callbacks run on an executor: callbacks reach them through it. */
class ExecutorWrapper(@JvmField val executor: Executor, @JvmField val delegate: Request) : Scope
