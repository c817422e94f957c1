/*
 * Calls one of two WeatherViewModel flows with the same radius: type 0 picks forecastFlow and
 * every other type picks locationFlow.
 */
package unnamed

class ConnectionDelayCoroutine(
    private val type: Byte,
    private val viewModel: WeatherViewModel,
    private val prefetchRadius: Long,
) {
    suspend fun run() {
        when (type) {
            (0).toByte() -> viewModel.forecastFlow(prefetchRadius)
            else -> viewModel.locationFlow(prefetchRadius)
        }
    }
}
