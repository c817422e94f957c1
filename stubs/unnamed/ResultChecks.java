package unnamed;

import kotlin.ResultKt;

/**
 * Stands in for kotlin.ResultKt.throwOnFailure, which the hand-written state machines in Kotlin
 * call on the value they are resumed with; the stdlib function is internal to Kotlin callers.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
