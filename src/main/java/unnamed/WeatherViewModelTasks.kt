/*
 * Defines the coroutine bodies a view model launches, each a small class holding the model and a
 * kind byte that selects its work. Most of them hand the slow call to model.workContext through
 * withContext and write its result into one of the model's states back on the launching context.
 * They then end with model.refresh(), so every state is read again after each change. Kinds
 * outside a class's table go to Checks.unreachable.
 */
package unnamed

import io.prilerel.feature.settings.ConflictResolution
import io.prilerel.feature.settings.SyncProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The coroutine bodies [WeatherViewModel] (the main screen's settings model) launches, each chosen
 * by a kind byte as its callers build it. The controller's functions run on the model's work
 * context; what they return goes into the model's states.
 */

/** The result of the queries the model reads its states from. */
typealias DataSource = suspend () -> Any?

/** Waits between two reads of the running sync's progress. */
typealias TimerSource = suspend () -> Unit

/** The outbox's pending and quarantined counts, zero before the first load. */
typealias IntPair = OutboxCounts

/** The sign-out state before any sign-out: the login screen's idle state, the same concept. */
typealias InitialState = IdleState

/** Kind 0: the first load when the model is made. Kind 4: "sync now", then a reload. */
class SyncTask(
    private val model: WeatherViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 only reloads. Kind 4 runs the sync request first and reloads only after it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> model.refresh()
            4 -> {
                try {
                    // model.scope() runs on workContext, and its result is assigned back on the
                    // launching context. If it throws, the finally block still clears isSyncing
                    // and the exception leaves invoke, so the refresh below is skipped.
                    model.forecastState.value = withContext(model.workContext) { model.scope() }
                } finally {
                    // Cleared even when the request fails, so "sync now" can be pressed again.
                    model.isSyncing.value = false
                }
                // Reached only when the request returned normally.
                model.refresh()
            }
            else -> Checks.unreachable()
        }
    }
}

/**
 * Kind 1 signs out and shows the result (the model set LoadingState before the launch); kinds 2-14
 * are the loads of [WeatherViewModel.refresh], each returning the value of one state.
 */
class LoadTask(
    private val model: WeatherViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend () -> Any? {
    /**
     * Kinds 2 to 14 each call one model function and return its value unchanged: for example, kind
     * 7 returns model.windSpeedUnit(). Any other kind, such as 0 or 15, goes to
     * Checks.unreachable.
     */
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        1 -> {
            // ioScope runs on workContext, and its result replaces forecastState before the reload
            // starts.
            model.forecastState.value = withContext(model.workContext) { model.ioScope() }
            model.refresh()
        }
        2 -> model.hourlyFlow()
        3 -> model.dailyFlow()
        4 -> model.cacheFlow()
        5 -> model.unitsFlow()
        6 -> model.defaultScope()
        7 -> model.windSpeedUnit()
        8 -> model.temperatureUnit()
        9 -> model.precipitationUnit()
        10 -> model.visibilityUnit()
        11 -> model.themeMode()
        12 -> model.alertsFlow()
        13 -> model.timeFormat()
        14 -> model.currentWeatherFlow()
        else -> Checks.unreachable()
    }
}

/** Kind 6: while a sync runs, shows its progress, read again after each wait, until cancelled. */
class ForecastSync(
    private val model: WeatherViewModel,
    private val source: suspend () -> SyncProgress?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each pass reads first and then waits, so a value shows without waiting for the first
        // delay. A null progress is written as is. The loop has no exit of its own and ends only
        // when cancellation surfaces at a suspending call in source or timer.
        while (true) {
            model.alertState.value = source()
            model.timer()
        }
    }
}

/** Kind 10: reloads every state once a running sync has ended. */
class RefreshTask(
    private val model: WeatherViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.refresh()
    }
}

/** Kind 0 hands [value] to forecastFlow, kind 1 to locationFlow, then the states are reloaded. */
class UpdateTask(
    private val model: WeatherViewModel,
    private val value: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // kind and value go to ConnectionDelayCoroutine on workContext. The reload runs only after
        // that returns, and not at all if it throws.
        withContext(model.workContext) { ConnectionDelayCoroutine(kind, model, value).run() }
        model.refresh()
    }
}

/** Kind 1: applies the advisory check setting the screen has just shown as [enabled]. */
class SetActiveTask(
    private val model: WeatherViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The setting is applied on workContext, and no reload follows in this task.
        withContext(model.workContext) { model.historyFlow(enabled) }
    }
}

/**
 * Run on the work context before a reload: kind 6 drops the queued delete of the contact [request]
 * names, kind 7 resolves a conflict, [request] being the contact id and the side kept.
 */
class IoTask(
    private val model: WeatherViewModel,
    private val request: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // These calls run on the coroutine's own context. request must be a String for kind 6 and
        // a Pair for kind 7, or the cast throws ClassCastException.
        when (kind.toInt()) {
            6 -> model.dailyForecastFlow(request as String)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val conflict = request as Pair<String, ConflictResolution>
                // first is the contact id and second is the resolution to apply.
                model.notifications(conflict.first, conflict.second)
            }
            else -> Checks.unreachable()
        }
    }
}
