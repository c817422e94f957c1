/*
 * Exposes the app's account authenticator to the system account framework. onCreate builds one
 * ProtonAccountAuthenticator per service instance. onBind returns that authenticator's binder only
 * for the AccountAuthenticator action, and null for any other intent.
 */
package io.prilerel.app.account;

import kotlin.jvm.internal.Intrinsics;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;


public final class ProtonAuthenticatorService extends Service {
    public ProtonAccountAuthenticator authenticator;

    @Override
    public final IBinder onBind(final Intent intent) {
        intent.getClass();
        if (Intrinsics.areEqual(intent.getAction(), "android.accounts.AccountAuthenticator")) {
            ProtonAccountAuthenticator authenticator = this.authenticator;
            if (authenticator != null) {
                return authenticator.getIBinder();
            }
            // If the field was never set by onCreate, this throws instead of returning a null
            // binder.
            Intrinsics.throwUninitializedPropertyAccessException("authenticator");
            throw null;
        }
        // Other actions get no binder.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.authenticator = new ProtonAccountAuthenticator(this);
    }
}
