/*
 * Bound service through which the sync framework reaches ProtonSyncAdapter. onCreate builds one
 * adapter on the application context, and onBind returns its binder only for the
 * android.content.SyncAdapter action and null for any other.
 */
package io.prilerel.app.sync;

import kotlin.jvm.internal.Intrinsics;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Objects;


public final class ProtonSyncService extends Service {
    public ProtonSyncAdapter syncAdapter;

    @Override
    public final IBinder onBind(Intent intent) {
        intent.getClass();
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, "android.content.SyncAdapter")) {
            ProtonSyncAdapter adapter = this.syncAdapter;
            if (adapter != null) {
                return adapter.getSyncAdapterBinder();
            }
            // Reached only if onBind runs before onCreate has set the adapter, and throws an
            // uninitialized-property error naming syncAdapter.
            Intrinsics.throwUninitializedPropertyAccessException("syncAdapter");
            throw null;
        }
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context appContext = Objects.requireNonNull(getApplicationContext());
        // One adapter per service instance, reused for every bind and sync.
        this.syncAdapter = new ProtonSyncAdapter(appContext);
    }
}
