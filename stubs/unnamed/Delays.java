package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Stands in for kotlinx.coroutines' delay and awaitCancellation as the state machines written in
 * Kotlin call them, passing their own continuation (Kotlin source can only call a suspend function
 * from a suspend function). Each hands on to DelayKt.
 */
public final class Delays {
    private Delays() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    public static Object awaitCancellation(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}
