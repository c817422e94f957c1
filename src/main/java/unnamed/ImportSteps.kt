/*
 * Holds the state behind the linked import list and the single-contact preview. ImportSteps loads
 * the list into state as soon as it is built and keeps filter, query and selection as separate
 * flows. ImportJob imports the selection, records sync states and reloads. PreviewImportSteps
 * moves from PreviewEmpty through PreviewLoading to PreviewResult or PreviewNothingNew, and
 * PreviewLoader ends it in DoneState or ErrorState. RunOnceLambda is the shared base that runs
 * each job's body once per launch.
 */
package unnamed

import io.prilerel.feature.settings.LinkedImportFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A state of the import run: RunningProgress while it runs, ImportFinished after. */
interface ProgressState

/**
 * result is null when importMany returns null, so a finished run may carry no counts.
 */
class ImportFinished(@JvmField val result: BulkResult?) : ProgressState

/** The list as loaded: every linked contact, and the sync state of those imported. */
class ImportStepsData(@JvmField val items: List<LinkedContactRow>, @JvmField val statuses: Map<Long, ItemState>) : LoadReady

/** A state of the import list: LoadIdle while it loads, then the list (LoadReady) or LoadError. */
interface LoadState

/** The list as loaded (ImportStepsData). */
interface LoadReady : LoadState

/**
 * There is a single instance through the companion, so an idle state can be compared by identity.
 */
class LoadIdle private constructor() : LoadState {
	companion object {
		@JvmField val instance = LoadIdle()
	}
}

/** Reading the linked contacts failed; message says why. */
class LoadError(@JvmField val message: String?) : LoadState

/**
 * The import list's state: the linked contacts (scan), the filter, query and selection over them,
 * and the run that imports the selection (importMany) and then reads each one's sync state
 * (importStatus). Its jobs end with the activity (LinkedImportActivity.onDestroy cancels job).
 */
class ImportSteps(
	private val scan: suspend () -> List<LinkedContactRow>,
	@JvmField val importMany: suspend (List<Long>, (Int) -> Unit) -> BulkResult?,
	@JvmField val importStatus: suspend (Long) -> ItemState?
) {
	/**
	 * With SupervisorJob, the scope survives when one launched block fails. Cancelling job ends
	 * every block the scope started.
	 */
	@JvmField val job: Job = SupervisorJob()
	@JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
	/**
	 * Typed Any so it can hold LoadIdle, ImportStepsData or LoadError. Readers test the type with
	 * as?.
	 */
	@JvmField val state = MutableStateFlow<Any>(LoadIdle.instance)
	/** The contacts sync of the Proton account as the screen's AccountStateFlow reports it: (syncing, online). */
	@JvmField val syncState = MutableStateFlow(false to false)
	@JvmField val filter = MutableStateFlow(LinkedImportFilter.ALL)
	@JvmField val query = MutableStateFlow("")
	/**
	 * Holds contact ids. Each change replaces the set with a new one, so collectors see every
	 * change.
	 */
	@JvmField val selection = MutableStateFlow<Set<Long>>(emptySet())
	/**
	 * null before any run, RunningProgress during one, and ImportFinished after it.
	 */
	@JvmField val progress = MutableStateFlow<ProgressState?>(null)
	/**
	 * Loader is an inner class, so it reads and writes this object's state.
	 */
	@JvmField val loader = Loader()

	init {
		// The load starts on the main dispatcher as soon as the object is built. state stays
		// LoadIdle until scan returns or fails.
		scope.launch { loader.load() }
	}

	inner class Loader {
		/** Reads the list again, keeping the sync states already known. */
		suspend fun load() {
			// Sync states from an earlier load carry over, so a reload keeps them. A first load,
			// or one after a LoadError, starts with none.
			val statuses = (state.value as? ImportStepsData)?.statuses ?: emptyMap()
			state.value = try {
				ImportStepsData(scan(), statuses)
			} catch (e: CancellationException) {
				// Cancellation is rethrown, so cancelling the scope stops the load instead of
				// turning it into a LoadError.
				throw e
			} catch (e: Exception) {
				// Any other failure becomes a LoadError with the exception's message, which can be
				// null.
				LoadError(e.message)
			}
		}
	}

	fun setFilter(value: LinkedImportFilter) {
		filter.value = value
	}

	fun setQuery(value: String) {
		query.value = value
	}

	fun toggleSelected(contactId: Long) {
		val selected = selection.value
		// A new set is built each time. For example, {1, 2} toggled with 2 gives {1}, and toggled
		// with 3 gives {1, 2, 3}.
		selection.value = if (contactId in selected) selected - contactId else selected + contactId
	}

	/** The rows the filter and the query (on the name, without case) let through. */
	fun visibleItems(items: List<LinkedContactRow>): List<LinkedContactRow> = items.filter {
		// filter and query are read at call time. A blank query lets every row through that the
		// filter passes. A row with a null name never matches a non-blank query. The query is
		// trimmed, so " ann " matches "JoAnna".
		filter.value.matches(it) && (query.value.isBlank() || it.name?.contains(query.value.trim(), ignoreCase = true) == true)
	}
}

/**
 * A launched block (AsyncRunner.launch) whose body is the plain suspend function [run]: each
 * invocation creates a fresh copy, which starts [run] once and finishes with it.
 */
abstract class RunOnceLambda(completion: Continuation<*>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
	/**
	 * When run suspends, its result later resumes this continuation and calls invokeSuspend again.
	 * started then makes that call finish with Unit instead of starting run a second time.
	 */
	private var started = false

	protected abstract suspend fun run()

	/**
	 * Each call makes a fresh copy through create with the given continuation, so one instance can
	 * be launched many times without sharing started.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? =
		(create(p1, p2 as Continuation<*>) as RunOnceLambda).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		// A failed result is thrown here, so an exception inside run reaches the scope that
		// launched the block.
		ResultChecks.throwOnFailure(result)
		if (started) return Unit
		started = true
		// Returns the suspended marker when run suspends, or run's result when it completes
		// without suspending.
		@Suppress("UNCHECKED_CAST")
		return (suspend { run() }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
	}
}

/**
 * The import run (kind 12): imports selected, reporting each contact as it goes, clears the
 * selection, reads the sync state of the imported ones and loads the list again.
 */
class ImportJob(
	private val steps: ImportSteps,
	private val selected: List<Long>,
	private val items: List<LinkedContactRow>,
	completion: Continuation<*>?,
	private val kind: Byte
) : RunOnceLambda(completion) {
	/**
	 * Copies the captured arguments with the new continuation, as the base's invoke requires.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
		ImportJob(steps, selected, items, completion, kind)

	override suspend fun run() {
		// total is fixed before the run starts, so progress reads, for example, 3 of 10 as the
		// done count rises.
		val total = selected.size
		// importMany calls the lambda with the number done so far. Each call replaces progress
		// with a new RunningProgress.
		val result = steps.importMany(selected) { done -> steps.progress.value = RunningProgress(done, total) }
		// The selection is cleared even when the result is null.
		steps.selection.value = emptySet()
		// The known statuses are copied, so the map held by the current state is not changed in
		// place.
		val statuses = HashMap((steps.state.value as? ImportStepsData)?.statuses ?: emptyMap())
		for (contactId in result?.importedIds.orEmpty()) {
			// Each element of importedIds is cast to Long, and an element of another type throws
			// ClassCastException.
			val id = contactId as Long
			// A null status keeps whatever earlier status that id had.
			steps.importStatus(id)?.let { statuses[id] = it }
		}
		// The list passed in is shown with the new statuses at once, before the reload finishes.
		steps.state.value = ImportStepsData(items, statuses)
		steps.progress.value = ImportFinished(result)
		// The reload picks up the statuses just written and keeps them alongside the freshly
		// scanned list.
		steps.loader.load()
	}
}

/** A state of the preview, as ComposeUtils.StatusSection shows it. */
interface QueueState

/** No preview open. */
class PreviewEmpty private constructor() : QueueState {
	companion object {
		@JvmField val INSTANCE = PreviewEmpty()
	}
}

/** A preview being loaded, or its import or move running. */
class PreviewLoading private constructor() : QueueState {
	companion object {
		@JvmField val INSTANCE = PreviewLoading()
	}
}

/** The contact could not be read, so there is nothing to import from it. */
class PreviewNothingNew private constructor() : QueueState {
	companion object {
		@JvmField val INSTANCE = PreviewNothingNew()
	}
}

/** The preview of one contact: its fields and those chosen for import (all at first). */
class PreviewResult(@JvmField val payload: ContactDetailsResult, @JvmField val selectedKeys: Set<String>) : QueueState {
	/**
	 * With no field selected the import is not offered, which happens once every key is toggled
	 * off.
	 */
	fun canImport(): Boolean = selectedKeys.isNotEmpty()
}

/** The last import or move from the preview succeeded. */
class DoneState private constructor() : QueueState {
	companion object {
		@JvmField val INSTANCE = DoneState()
	}
}

/** The last import or move from the preview failed. */
class ErrorState(@JvmField val moved: Boolean) : QueueState

/**
 * One contact's preview: loadPreview reads its fields, import copies the chosen ones into the
 * Proton account, move moves its raw contact there.
 */
class PreviewImportSteps(
	private val loadPreview: suspend (Long) -> ContactDetailsResult?,
	@JvmField val import: suspend (List<String>) -> Boolean,
	@JvmField val move: suspend () -> Boolean
) {
	@JvmField val job: Job = SupervisorJob()
	@JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
	@JvmField val state = MutableStateFlow<Any>(PreviewEmpty.INSTANCE)

	fun start(contactId: Long) {
		// Loading is shown at once, before the read begins.
		state.value = PreviewLoading.INSTANCE
		scope.launch {
			val payload = loadPreview(contactId)
			// Every field key starts selected, and LinkedHashSet keeps the fields' order. If start
			// runs again while a load is pending, whichever load finishes last sets the state.
			state.value = if (payload == null) PreviewNothingNew.INSTANCE else PreviewResult(payload, payload.details.mapTo(LinkedHashSet()) { it.key })
		}
	}

	fun toggle(key: String) {
		// Outside a shown preview, for example while loading, toggling does nothing.
		val shown = state.value as? PreviewResult ?: return
		val keys = shown.selectedKeys
		state.value = PreviewResult(shown.payload, if (key in keys) keys - key else keys + key)
	}
}

/** Kind 0 imports the chosen fields of previewResult, kind 1 moves its raw contact. */
class PreviewLoader(
	private val steps: PreviewImportSteps,
	private val previewResult: PreviewResult,
	completion: Continuation<*>?,
	private val kind: Byte
) : RunOnceLambda(completion) {
	override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
		PreviewLoader(steps, previewResult, completion, kind)

	override suspend fun run() {
		// Kind 1 moves the contact; any other kind imports the chosen fields.
		val moved = kind.toInt() == 1
		// Only the selected keys are imported, in the set's order.
		val succeeded = if (moved) steps.move() else steps.import(previewResult.selectedKeys.toList())
		// ErrorState records whether the failed action was a move.
		steps.state.value = if (succeeded) DoneState.INSTANCE else ErrorState(moved)
	}
}
