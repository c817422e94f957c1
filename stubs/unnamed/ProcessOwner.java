package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the owner of the suspend process whose continuation ProcessContinuation is (the
 * first commit holds only that continuation); nothing implements it here.
 */
public interface ProcessOwner {
    Object process(Continuation continuation);
}
