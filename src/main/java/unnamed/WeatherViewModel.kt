package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherViewModel(
    private val scope: LocationRepository,
    private val ioScope: LocationRepository,
    private val defaultScope: LocationRepository,
    private val temperatureUnit: PreferencesRepository,
    private val windSpeedUnit: PreferencesRepository,
    private val pressureUnit: PreferencesRepository,
    private val precipitationUnit: PreferencesRepository,
    private val visibilityUnit: PreferencesRepository,
    private val timeFormat: PreferencesRepository,
    private val themeMode: LocationRepository,
    val locationFlow: FlowSource,
    val forecastFlow: FlowSource,
    val alertsFlow: LocationRepository,
    val currentWeatherFlow: DispatchingSuspendLambda,
    val dailyForecastFlow: MethodRef,
    private val notifications: ImportManyMethodRef,
    val hourlyFlow: DataSource,
    val dailyFlow: DataSource,
    private val radarLayer: LocationRepository,
    private val cacheFlow: LocationSource,
    private val favoritesFlow: LocationRepository,
    private val locationSource: LocationSource?,
    private val unitsFlow: DataSource,
    private val alertFlow: DataSource,
    private val radarFlow: DataSource,
    private val historyFlow: ContinuationTask,
    private val timer: TimerSource,
    intervalKey: Long
) {

    private val viewModelScope: CoroutineScope = Dispatcher2.newScope()
    private val ioDispatcher: CoroutineDispatcher = DispatcherHolder.a

    private val forecastState: MutableStateFlow<Any> =
        MutableStateFlow(InitialState)
    private val forecast: StateFlow<Any> =
        forecastState.asStateFlow()

    private val selectedLocation: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    private val selectedLocationFlow: StateFlow<Any?> =
        selectedLocation.asStateFlow()

    private val isLoading: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isLoadingFlow: StateFlow<Boolean> =
        isLoading.asStateFlow()

    private val isRefreshing: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isRefreshingFlow: StateFlow<Boolean> =
        isRefreshing.asStateFlow()

    private val lastError: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    private val lastErrorFlow: StateFlow<Any?> =
        lastError.asStateFlow()

    private val mapState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val mapFlow: StateFlow<List<Any>> =
        mapState.asStateFlow()

    private val isSaving: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isSavingFlow: StateFlow<Boolean> =
        isSaving.asStateFlow()

    private val scrollState: MutableStateFlow<IntPair> =
        MutableStateFlow(
            IntPair(0, 0)
        )
    private val scrollFlow: StateFlow<IntPair> =
        scrollState.asStateFlow()

    private val selectionState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val selectionFlow: StateFlow<List<Any>> =
        selectionState.asStateFlow()

    private val sortState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val sortFlow: StateFlow<List<Any>> =
        sortState.asStateFlow()

    private val filterState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val filterFlow: StateFlow<List<Any>> =
        filterState.asStateFlow()

    private val hasPermission: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val hasPermissionFlow: StateFlow<Boolean> =
        hasPermission.asStateFlow()

    private val isOffline: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isOfflineFlow: StateFlow<Boolean> =
        isOffline.asStateFlow()

    private val searchState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val searchFlow: StateFlow<List<Any>> =
        searchState.asStateFlow()

    private val isExpanded: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    private val isExpandedFlow: StateFlow<Boolean> =
        isExpanded.asStateFlow()

    private val labelState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val labelFlow: StateFlow<List<Any>> =
        labelState.asStateFlow()

    private val tabState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())
    private val tabFlow: StateFlow<List<Any>> =
        tabState.asStateFlow()

    // Falls back to twelve hours when no interval other than OFF matches the given key.
    private val updateInterval: MutableStateFlow<UpdateInterval> =
        MutableStateFlow(
            UpdateInterval.all.firstOrNull { it.duration == intervalKey && it != UpdateInterval.OFF }
                ?: UpdateInterval.TWELVE_HOURS
        )
    private val updateIntervalFlow: StateFlow<UpdateInterval> =
        updateInterval.asStateFlow()

    private val unitSystem: MutableStateFlow<UnitSystem> =
        MutableStateFlow(UnitSystem.initial)
    private val unitSystemFlow: StateFlow<UnitSystem> =
        unitSystem.asStateFlow()

    private val alertState: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    private val alertStateFlow: StateFlow<Any?> =
        alertState.asStateFlow()

    private val isPremium: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isPremiumFlow: StateFlow<Boolean> =
        isPremium.asStateFlow()

    private val theme: MutableStateFlow<ThemeOption> =
        MutableStateFlow(ThemeOption.initial)
    private val themeFlow: StateFlow<ThemeOption> =
        theme.asStateFlow()

    private val isSyncing: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val isSyncingFlow: StateFlow<Boolean> =
        isSyncing.asStateFlow()

    /**
     * Holds the most recently launched load; a later beginLoad replaces the reference without
     * cancelling the earlier job.
     */
    var loadJob: Job? = null
        private set

    /**
     * Non-null means a forecast sync is running. setActive relies on this to avoid launching a
     * second one.
     */
    var refreshJob: Job? = null
        private set

    init {
        viewModelScope.launch(block = SyncTask(this, null, 0))
    }

    /**
     * isLoading mirrors the active flag, so beginLoad returns early for as long as the model stays
     * active.
     */
    fun setActive(active: Boolean) {
        isLoading.value = active
        if (active) {
            val source = locationSource
            // Without a location source, activation only sets the flag. Repeated calls with true
            // keep the single running sync.
            if (source != null && refreshJob == null) {
                refreshJob = viewModelScope.launch(
                    block = ForecastSync(this, source, null, 6)
                )
            }
        }
        else {
            // The job is cleared after cancelling so that the next activation can launch a fresh
            // sync. The alert state is dropped along with it.
            refreshJob?.cancel()
            refreshJob = null
            alertState.value = null
        }
    }

    /**
     * A load is skipped when one is already shown as LoadingState or isLoading is set.
     */
    fun beginLoad() {
        val current = forecastState.value
        if (current is LoadingState || isLoading.value)
            return

        // The state switches before the launch, so a second call made before LoadTask starts sees
        // LoadingState and returns.
        forecastState.value = LoadingState

        loadJob = viewModelScope.launch(
            block = LoadTask(this, null, 1)
        )
    }

    fun startSync() {
        // isSyncing is the only guard here. Because it is set before launching, repeated calls
        // start just one SyncTask while the flag stays true.
        if (isSyncing.value)
            return

        isSyncing.value = true

        viewModelScope.launch(
            block = SyncTask(this, null, 4)
        )
    }

    // Returns the given value instead when the loader fails with anything but a cancellation.
    suspend fun runWithRetry(location: Any?, loader: suspend () -> Any?): Any? {
        return try {
            loader()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            location
        }
    }

    suspend fun loadData() {
        // Suspends the caller until BackgroundTask completes on the IO dispatcher.
        withContext(ioDispatcher, BackgroundTask(this, null, 6))
    }

}
