package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Stands in for kotlin.ResultKt.throwOnFailure, which the hand-written state machines in Kotlin
 * call on the value they are resumed with; the stdlib function is internal to Kotlin callers. failure
 * and exceptionOf make and read that raw form for the Kotlin SuspendLambda stand-in.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
