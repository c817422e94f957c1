// Stands in for what Schedulers (the first commit's copy of WorkManager's androidx.work.impl.Schedulers)
// names beyond the served classes: WorkManager's Configuration as it is read there (SchedulingContext:
// its clock, a kind-byte singleton here) and Logger.tagWithPrefix (Logging.tag). WorkManager itself
// runs its own Schedulers; nothing calls the copy.
package unnamed

class SchedulingContext(@JvmField val byteWrapper: ByteWrapper)

object Logging {
    @JvmStatic
    fun tag(name: String): String = androidx.work.Logger.tagWithPrefix(name)
}
