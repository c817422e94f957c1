/*
 * Adapts ContactSyncHelper.prepareSync to a four-argument function. invoke casts each argument to
 * its parameter type and forwards to the helper's single INSTANCE, returning the result unchanged.
 * getArity reports the arity given to the constructor.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * ContactSyncHelper::prepareSync as the sync adapter holds it: (context, provider, logger) plus
 * the continuation, returning the pair (push engine, pull engine) or the suspended marker.
 */
public final class SyncSetup implements QuadFunction {
    public final int arity;

    public SyncSetup(int arity, Object receiver) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object context, Object provider, Object logger, Object continuation) {
        // An argument of the wrong type fails here with ClassCastException before the helper runs.
        return ContactSyncHelper.INSTANCE.prepareSync((Context) context, (ContentProviderClient) provider, (RedactingLogger) logger, (Continuation) continuation);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }
}
