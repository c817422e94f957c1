// Stands in for Compose's BringIntoViewRequesterNode (the node a bring-into-view request is handed
// to) as TaskRunner, Compose's BringIntoViewRequesterImpl, calls it.
package unnamed

/** A node that brings the bounds the provider gives into view. */
interface SuspendTask {
    /** [bounds] gives the Bounds to show, or null (CompositeAction kind 5 is such a provider). */
    suspend fun runWith(bounds: () -> Any?)
}
