/*
 * Holds snapshot-backed state for one transition. It starts visible and not hidden, with progress
 * 0, offset 0 and scale 1. It also has two AnimationTrackers whose labels are the given name
 * followed by " source" or " target".
 */
package unnamed;

public final class TransitionState {
    public final Settable visibleState;
    public final Settable hiddenState;
    public final FloatSettable progress;
    public final LongSettable offset;
    public final FloatSettable scale;
    public final AnimationTracker sourceTracker;
    public final AnimationTracker targetTracker;
    public long startTime;
    public long endTime;
    public long lastFrameTime;
    public long duration;

    public TransitionState(String string) {
        this.visibleState = SnapshotStateKt.mutableStateOf(Boolean.TRUE);
        this.hiddenState = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
        this.progress = new FloatSettable(0.0f);
        this.offset = SnapshotStateKt.mutableLongStateOf(0L);
        this.scale = new FloatSettable(1.0f);
        // concat needs a non-null name; a null string throws NullPointerException before any
        // tracker exists.
        this.sourceTracker = new AnimationTracker(string.concat(" source"));
        this.targetTracker = new AnimationTracker(string.concat(" target"));
        // The start, end, last-frame and duration values all start at -1 rather than 0.
        this.startTime = -1L;
        this.endTime = -1L;
        this.lastFrameTime = -1L;
        this.duration = -1L;
    }
}
