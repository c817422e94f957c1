// Stands in for OkHttp's Interceptor.Companion, Interceptor.Chain and Response as the first commit's
// copy of okhttp3.Interceptor (unnamed.Interceptor) names them. The app's network code uses
// okhttp3.Interceptor itself; nothing implements unnamed.Interceptor.
package unnamed

class InterceptorCompanion private constructor() {
    companion object {
        @JvmField
        val INSTANCE = InterceptorCompanion()
    }
}

interface InterceptorChain

open class InterceptorResult
