/*
 * Static helpers that set which snapshot is current on the calling thread and advance global
 * snapshot state. The current snapshot is read from a thread-local in SnapshotGlobals.
 * restoreSnapshot undoes either outcome of nestedSnapshot, and runInSnapshot performs the same
 * enter-and-restore around a function. The global observer list and pending changes are read or
 * replaced only while holding SnapshotGlobals.lock.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotKt {

    /**
     * Returns the snapshot of the current thread.
     */
    public static Snapshot currentSnapshot() {
        return (Snapshot) SnapshotGlobals.threadSnapshot.get();
    }

    public static Snapshot nestedSnapshot(Snapshot snapshot) {
        Function1 progressListener = null;
        // A transparent snapshot owned by this thread is reused rather than nested, and its read
        // observer is cleared. The old observer is lost unless the caller kept it, since
        // restoreSnapshot sets back whichever observer it is given.
        if (snapshot instanceof ReadonlyTransparentSnapshot) {
            ReadonlyTransparentSnapshot readonlyTransparentSnapshot = (ReadonlyTransparentSnapshot) snapshot;
            if (readonlyTransparentSnapshot.threadId == CompatUtils.currentThreadId()) {
                readonlyTransparentSnapshot.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof MutableTransparentSnapshot) {
            MutableTransparentSnapshot mutableTransparentSnapshot = (MutableTransparentSnapshot) snapshot;
            if (mutableTransparentSnapshot.threadId == CompatUtils.currentThreadId()) {
                mutableTransparentSnapshot.readObserver = null;
                return snapshot;
            }
        }
        // Otherwise a nested snapshot with no observer is created and made current, and
        // restoreSnapshot later disposes it.
        Snapshot createNestedSnapshot = SnapshotGlobals.createNestedSnapshot(snapshot, progressListener, false);
        createNestedSnapshot.makeCurrent();
        return createNestedSnapshot;
    }

    public static ApplyObserverHandle addApplyObserver(Function2 function2) {
        // The global snapshot is advanced before the observer is added, and the observer list is
        // replaced under the lock.
        SnapshotGlobals.advanceGlobal(SnapshotGlobals.globalSnapshot);
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = ListOps.plus(function2, SnapshotGlobals.applyObservers);
        }
        return new ApplyObserverHandle(function2);
    }

    public static void restoreSnapshot(Snapshot snapshot, Snapshot snapshot2, Function1 progressListener) {
        // Identical arguments mean nestedSnapshot reused a transparent snapshot, so only its read
        // observer is restored; any other snapshot type here fails an assertion.
        if (snapshot == snapshot2) {
            if (snapshot instanceof ReadonlyTransparentSnapshot) {
                ((ReadonlyTransparentSnapshot) snapshot).readObserver = progressListener;
            } else if (snapshot instanceof MutableTransparentSnapshot) {
                ((MutableTransparentSnapshot) snapshot).readObserver = progressListener;
            } else {
                Assertions.failAssertion(snapshot, "Non-transparent snapshot was reused: ");
            }
        } else {
            // The previously current snapshot is restored before the nested one is disposed.
            Snapshot.restoreCurrent(snapshot);
            snapshot2.dispose();
        }
    }

    public static Object runInSnapshot(Function1 readObserver, Function0 itemClickFn) {
        Snapshot currentSnapshot = currentSnapshot();
        // Fast path: a read-only transparent snapshot on this thread is reused by merging
        // readObserver with its existing observer for the call. The finally block restores the
        // original observers even if the function throws.
        if (currentSnapshot instanceof ReadonlyTransparentSnapshot) {
            ReadonlyTransparentSnapshot readonlyTransparentSnapshot = (ReadonlyTransparentSnapshot) currentSnapshot;
            if (readonlyTransparentSnapshot.threadId == CompatUtils.currentThreadId()) {
                Function1 readObserver2 = readonlyTransparentSnapshot.readObserver;
                Function1 progressListener = readonlyTransparentSnapshot.writeObserver;
                try {
                    readonlyTransparentSnapshot.readObserver = SnapshotGlobals.mergeReadObservers(readObserver, readObserver2, true);
                    readonlyTransparentSnapshot.writeObserver = progressListener;
                    return itemClickFn.invoke();
                } finally {
                    readonlyTransparentSnapshot.readObserver = readObserver2;
                    readonlyTransparentSnapshot.writeObserver = progressListener;
                }
            }
        }
        // Otherwise a new read-only transparent snapshot is created over a mutable parent or over
        // none, and any other snapshot type supplies a nested one.
        if (currentSnapshot == null || (currentSnapshot instanceof MutableSnapshot)) {
            currentSnapshot = new ReadonlyTransparentSnapshot(currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot : null, readObserver, null, true, false);
        } else {
            currentSnapshot = currentSnapshot.takeNestedSnapshot(readObserver);
        }
        // The inner finally restores the prior current snapshot before the outer finally disposes
        // the temporary one, so it is never disposed while still current.
        try {
            Snapshot makeCurrent = currentSnapshot.makeCurrent();
            try {
                return itemClickFn.invoke();
            } finally {
                Snapshot.restoreCurrent(makeCurrent);
            }
        } finally {
            currentSnapshot.dispose();
        }
    }

    public static void advanceGlobalIfChanged() {
        boolean changed;
        // Only the check runs under the lock; the global advance happens after the lock is
        // released.
        synchronized (SnapshotGlobals.lock) {
            PendingChanges pendingChanges = SnapshotGlobals.globalManager.pendingChanges;
            changed = pendingChanges != null && pendingChanges.hasChanges();
        }
        if (changed) {
            SnapshotGlobals.advanceGlobal(SnapshotGlobals.globalSnapshot);
        }
    }

    public static MutableSnapshot takeMutableSnapshot(DispatchFunction3 dispatchFunction3, Function1 writeObserver) {
        MutableSnapshot snapshot;
        Snapshot currentSnapshot = SnapshotGlobals.currentSnapshot();
        if (currentSnapshot instanceof MutableSnapshot) {
            snapshot = (MutableSnapshot) currentSnapshot;
        } else {
            snapshot = null;
        }
        // A nested mutable snapshot requires a MutableSnapshot to be current. If none is current,
        // or takeNestedMutable returns null, Checks.fail is called and null is returned if it
        // returns.
        if (snapshot != null) {
            MutableSnapshot takeNestedMutable = snapshot.takeNestedMutable(dispatchFunction3, writeObserver);
            if (takeNestedMutable != null) {
                return takeNestedMutable;
            }
        }
        Checks.fail("Cannot create a mutable snapshot of an read-only snapshot");
        return null;
    }
}
