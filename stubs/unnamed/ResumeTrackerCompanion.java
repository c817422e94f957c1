// Stands in for ProcessLifecycleOwner.Companion (ResumeTracker.Companion's type); nothing calls a member.
package unnamed;

/**
 * Has no get(), which ProcessLifecycleOwner's companion offers for the process-wide owner.
 */
public final class ResumeTrackerCompanion {
}
