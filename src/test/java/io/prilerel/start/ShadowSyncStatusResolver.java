/*
 * Gives ContentResolver's static sync status listener calls a plain list under Robolectric. Adding
 * a listener appends the callback and hands the callback itself back as the handle, so removing by
 * that handle takes the same object out of the list.
 */
package io.prilerel.start;

import android.content.ContentResolver;
import android.content.SyncStatusObserver;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric's ContentResolver shadow with the sync status listeners Android's sync manager keeps
 * (Robolectric has none): the screens register and remove them while shown.
 */
@Implements(ContentResolver.class)
public class ShadowSyncStatusResolver extends ShadowContentResolver {
    /**
     * The list is static, so one list is shared across resolvers and tests in the JVM. The mask is
     * never stored, so every listener is kept whatever sync states it asked for.
     */
    private static final List<SyncStatusObserver> observers = new ArrayList<>();

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        observers.add(callback);
        return callback;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
        observers.remove(handle);
    }
}
