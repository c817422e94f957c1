/*
 * Holds screen state as pairs of a public MutableStateFlow and a private read-only StateFlow view,
 * and starts background work on a supervisor scope bound to the main thread. Construction launches
 * one task at once. setActive, beginLoad and startSync each check and raise a flag before
 * launching, so a repeat call does not start duplicate work. Each task object is built with this
 * view model as its first argument. refresh runs its task on the IO dispatcher instead, and
 * private helpers at the end let task objects be passed to launch and withContext.
 */
package unnamed

import io.prilerel.feature.settings.ConflictResolution
import io.prilerel.feature.settings.SyncProgress
import io.prilerel.feature.settings.SyncSwitchState
import io.prilerel.feature.settings.SyncInterval as UpdateInterval
import io.prilerel.feature.settings.SyncSwitchState as UnitSystem
import unnamed.AdvisoryState as ThemeOption
import unnamed.CoroutineTask as BackgroundTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Apart from intervalKey, which is read once to pick the starting updateInterval, every
 * constructor argument is kept as a property; within this class only locationSource is read, by
 * setActive, and the rest stay reachable through the instance handed to each task.
 */
class WeatherViewModel(
    val scope: suspend () -> SyncResult,
    val ioScope: suspend () -> SyncResult,
    val defaultScope: suspend () -> ContactCounts,
    val temperatureUnit: suspend () -> List<UnverifiedContactItem>,
    val windSpeedUnit: suspend () -> VerificationStatus,
    @JvmField val pressureUnit: (Long) -> Unit,
    val precipitationUnit: suspend () -> OutboxCounts,
    val visibilityUnit: suspend () -> List<PendingDelete>,
    val timeFormat: suspend () -> List<ConflictEntry>,
    val themeMode: suspend () -> List<QuarantinedChangeRef>,
    val locationFlow: FlowSource,
    val forecastFlow: FlowSource,
    val alertsFlow: LocationRepository,
    val currentWeatherFlow: DataSource,
    val dailyForecastFlow: suspend (String) -> Unit,
    val notifications: suspend (String, ConflictResolution) -> Unit,
    val hourlyFlow: DataSource,
    val dailyFlow: DataSource,
    @JvmField val radarLayer: (Long) -> Unit,
    val cacheFlow: suspend () -> SyncSwitchState,
    @JvmField val favoritesFlow: (Boolean) -> Unit,
    private val locationSource: LocationSource?,
    val unitsFlow: DataSource,
    private val alertFlow: DataSource,
    private val radarFlow: DataSource,
    val historyFlow: (Boolean) -> Unit,
    val timer: TimerSource,
    intervalKey: Long
) {

    /**
     * SupervisorJob keeps one failed task from cancelling the others launched here, and
     * Main.immediate runs a launched task at once, up to its first suspension, when launch is
     * called on the main thread.
     */
    @JvmField val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField val workContext: CoroutineDispatcher = Dispatchers.IO

    val forecastState: MutableStateFlow<Any> =
        MutableStateFlow(InitialState)
    /**
     * Every MutableStateFlow below gets a private read-only view made with asStateFlow in the same
     * way.
     */
    private val forecast: StateFlow<Any> =
        forecastState.asStateFlow()

    val selectedLocation: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    private val selectedLocationFlow: StateFlow<Any?> =
        selectedLocation.asStateFlow()

    /**
     * Also serves as the active flag written by setActive, so beginLoad refuses to start while it
     * is true.
     */
    @JvmField val isLoading: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isLoadingFlow: StateFlow<Boolean> =
        isLoading.asStateFlow()

    @JvmField val isRefreshing: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isRefreshingFlow: StateFlow<Boolean> =
        isRefreshing.asStateFlow()

    val lastError: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    private val lastErrorFlow: StateFlow<Any?> =
        lastError.asStateFlow()

    val mapState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val mapFlow: StateFlow<List<Any>> =
        mapState.asStateFlow()

    private val isSaving: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isSavingFlow: StateFlow<Boolean> =
        isSaving.asStateFlow()

    val scrollState: MutableStateFlow<IntPair> =
        MutableStateFlow(
            IntPair(0, 0)
        )
    private val scrollFlow: StateFlow<IntPair> =
        scrollState.asStateFlow()

    val selectionState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val selectionFlow: StateFlow<List<Any>> =
        selectionState.asStateFlow()

    val sortState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val sortFlow: StateFlow<List<Any>> =
        sortState.asStateFlow()

    val filterState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val filterFlow: StateFlow<List<Any>> =
        filterState.asStateFlow()

    val hasPermission: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val hasPermissionFlow: StateFlow<Boolean> =
        hasPermission.asStateFlow()

    private val isOffline: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isOfflineFlow: StateFlow<Boolean> =
        isOffline.asStateFlow()

    val searchState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val searchFlow: StateFlow<List<Any>> =
        searchState.asStateFlow()

    @JvmField val isExpanded: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    private val isExpandedFlow: StateFlow<Boolean> =
        isExpanded.asStateFlow()

    val labelState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val labelFlow: StateFlow<List<Any>> =
        labelState.asStateFlow()

    val tabState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val tabFlow: StateFlow<List<Any>> =
        tabState.asStateFlow()

    // Falls back to twelve hours when no interval other than OFF matches the given key.
    @JvmField val updateInterval: MutableStateFlow<UpdateInterval> =
        MutableStateFlow(
            UpdateInterval.all.firstOrNull { it.duration == intervalKey && it != UpdateInterval.OFF }
                ?: UpdateInterval.TWELVE_HOURS
        )
    /**
     * If several entries of all share the key's duration, updateInterval starts as the first of
     * them in that order; a key that matches only OFF, or nothing, gives TWELVE_HOURS.
     */
    private val updateIntervalFlow: StateFlow<UpdateInterval> =
        updateInterval.asStateFlow()

    @JvmField val unitSystem: MutableStateFlow<UnitSystem> =
        MutableStateFlow(UnitSystem(false, true))
    private val unitSystemFlow: StateFlow<UnitSystem> =
        unitSystem.asStateFlow()

    val alertState: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    private val alertStateFlow: StateFlow<Any?> =
        alertState.asStateFlow()

    private val isPremium: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isPremiumFlow: StateFlow<Boolean> =
        isPremium.asStateFlow()

    @JvmField val theme: MutableStateFlow<ThemeOption> =
        MutableStateFlow(ThemeOption.initial)
    private val themeFlow: StateFlow<ThemeOption> =
        theme.asStateFlow()

    val isSyncing: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isSyncingFlow: StateFlow<Boolean> =
        isSyncing.asStateFlow()

    var loadJob: Job? = null
        private set

    /**
     * Also the guard for setActive: while it is non-null, setActive(true) launches nothing new.
     */
    var refreshJob: Job? = null
        private set

    init {
        // This runs after all property initializers, so the task sees every flow already set; when
        // the view model is built on the main thread, the task may start executing before the
        // constructor returns.
        viewModelScope.launch(block = SyncTask(this, null, 0))
    }

    @JvmName("setEnabled")
    fun setActive(active: Boolean) {
        isLoading.value = active
        if (active) {
            val source = locationSource
            if (source != null && refreshJob == null) {
                refreshJob = viewModelScope.launch(
                    block = ForecastSync(this, source, null, 6)
                )
            }
        }
        else {
            // Clearing the reference after cancel lets the next setActive(true) start again, and
            // alertState returns to its initial null.
            refreshJob?.cancel()
            refreshJob = null
            alertState.value = null
        }
    }

    @JvmName("triggerSignOut")
    fun beginLoad() {
        val current = forecastState.value
        if (current is LoadingState || isLoading.value)
            return

        // Set before the launch, so a repeat call made before LoadTask begins already sees
        // LoadingState and returns.
        forecastState.value = LoadingState

        loadJob = viewModelScope.launch(
            block = LoadTask(this, null, 1)
        )
    }

    @JvmName("triggerSyncNow")
    fun startSync() {
        if (isSyncing.value)
            return

        // Raised before launching, so further calls return at once until isSyncing is set back to
        // false; Java callers see this method as triggerSyncNow.
        isSyncing.value = true

        viewModelScope.launch(
            block = SyncTask(this, null, 4)
        )
    }

    // Returns the given value instead when the loader fails with anything but a cancellation.
    suspend fun runWithRetry(location: Any?, loader: suspend () -> Any?): Any? {
        // CancellationException is caught first and rethrown, so cancelling the caller is not
        // turned into the fallback; on the JVM kotlinx's CancellationException is this same class.
        // For example, a loader throwing IOException yields location, while a thrown Error is not
        // caught.
        return try {
            loader()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            location
        }
    }

    suspend fun refresh() {
        // Runs BackgroundTask on workContext, the IO dispatcher, through the private withContext
        // overload and suspends until it completes; its result is dropped.
        withContext(ioDispatcher, BackgroundTask(this, null, 6))
    }

}

// The first commit's names for the constructor's function objects: FlowSource, an action on an outbox
// row by its id; LocationRepository, a query of the controller; LocationSource, the running sync's
// progress.
private typealias FlowSource = suspend (Long) -> Unit
private typealias LocationRepository = suspend () -> List<AccountSpec>
private typealias LocationSource = suspend () -> SyncProgress?

// The advisory check's state before anything is loaded.
private val ThemeOption.Companion.initial get() = DISABLED

/**
 * Gives refresh the IO dispatcher kept in workContext.
 */
private val WeatherViewModel.ioDispatcher get() = workContext

// LoadTask is a plain suspend function (refresh runs its loads too); launched, its result is dropped.
private fun CoroutineScope.launch(block: suspend () -> Any?): Job = launch(block = { block() })

// BackgroundTask (kind 6) is a two-argument suspend lambda: the CoroutineScope block withContext runs.
@Suppress("UNCHECKED_CAST")
private suspend fun withContext(context: CoroutineContext, block: BackgroundTask): Any? =
    withContext(context, block as suspend CoroutineScope.() -> Any?)
