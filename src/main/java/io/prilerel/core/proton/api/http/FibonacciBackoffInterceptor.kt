/*
 * Re-sends the same request in a loop while the reply is 429 or 503 and retries remain, sleeping
 * through the sleeper between attempts. A sleeper passed to the constructor replaces the blocking
 * wait.
 */
package io.prilerel.core.proton.api.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retries a request that Proton throttled (429) or could not serve (503), at most [maxRetries]
 * times, waiting the Retry-After seconds when given, else 1, 1, 2, 3, 5 ... times [baseDelayMillis].
 */
class FibonacciBackoffInterceptor @JvmOverloads constructor(
    val maxRetries: Int = 4,
    val baseDelayMillis: Long = 1000L,
    private val sleeper: (Long) -> Unit = { backoffDelay(it) },
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        var previous = 0L
        var current = 1L
        var retries = 0
        // With the defaults and no Retry-After, the waits are 1000, 1000, 2000 and 3000 ms, five
        // requests in all, and a fifth 429 or 503 is returned as it is. With maxRetries 0 the
        // first reply is always returned.
        while ((response.code == 429 || response.code == 503) && retries < maxRetries) {
            // Only a whole number of seconds counts. A date or other text fails toLongOrNull and
            // the Fibonacci wait is used instead, and the sequence advances in either case.
            val retryAfter = response.header("Retry-After")?.trim()?.toLongOrNull()
            // Closed before sleeping, so its connection is released during the wait.
            response.close()
            sleeper(if (retryAfter != null) retryAfter * 1000L else current * baseDelayMillis)
            val next = previous + current
            previous = current
            current = next
            retries++
            response = chain.proceed(chain.request())
        }
        return response
    }

    companion object {
        /** The wait before the first retry when the server gives no Retry-After: one base delay. */
        @JvmStatic
        fun nextDelay(interceptor: FibonacciBackoffInterceptor): Long = interceptor.baseDelayMillis

        /** The default sleeper: blocks the calling OkHttp thread; returns the time slept. */
        @JvmStatic
        fun backoffDelay(millis: Long): Long {
            Thread.sleep(millis)
            return millis
        }
    }
}
