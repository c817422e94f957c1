package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stands in for kotlinx.coroutines' withContext and coroutineScope as the state machines written in
 * Kotlin call them, passing their own continuation (Kotlin source can only call a suspend function
 * from a suspend function). Each hands on to the real function.
 */
public final class ContextSwitching {
    private ContextSwitching() {
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * withContext with a block held as a plain Object: Room's transaction block (SwitchingSuspendLambda 8),
     * or a Kotlin `suspend (CoroutineScope) -> T` class, which Kotlin does not pass as a Function2.
     */
    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
