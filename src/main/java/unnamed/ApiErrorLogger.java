/*
 * Builds a log line from a ProtonApiException; as a Function0, the string is made only when invoke
 * runs.
 */
package unnamed;

import io.prilerel.core.proton.api.http.ProtonApiException;

import kotlin.jvm.functions.Function0;

/** Log text for a sync stopped by an error reply from Proton. */
public final class ApiErrorLogger implements Function0 {
    public final ProtonApiException error;

    public ApiErrorLogger(ProtonApiException error, byte kind) {
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // With Proton code 2001 and message "x" this gives "sync failed — Proton code 2001: x".
        return "sync failed — Proton code " + this.error.getProtonCode() + ": " + this.error.getMessage();
    }
}
