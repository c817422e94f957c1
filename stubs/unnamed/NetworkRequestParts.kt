// Stands in for what NetworkRequestCallback (the first commit's copy of WorkManager's
// NetworkRequestConstraintController network callback) names beyond the served classes: the
// controller's companion (NetworkRequestCallbackCompanion, no member read), its log tag (LogTags.TAG)
// and ConstraintsState.ConstraintsMet (ConstraintResult.MET). WorkManager runs its own constraint
// trackers; nothing registers the copy.
package unnamed

class NetworkRequestCallbackCompanion

object LogTags {
    @JvmField
    val TAG: String = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController")
}

class ConstraintResult private constructor() : ConstraintsState() {
    override fun toString(): String = "ConstraintsMet"

    companion object {
        @JvmField
        val MET = ConstraintResult()
    }
}
