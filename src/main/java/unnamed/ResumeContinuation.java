/*
 * Continuation for a suspending ResultSource.resume call. When resumed, it stores the outcome,
 * flags its label, and calls resume again with itself. A suspended marker is passed back
 * unchanged; any other value is wrapped in Success.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ResultSource owner;

   public ResumeContinuation(ResultSource owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The high bit marks this call as a resumption of the suspended call.
      this.label |= Integer.MIN_VALUE;
      Object value = ResultSource.resume(this.owner, this);
      if(value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      } else {
         Success success = new Success(value);
         return success;
      }
   }
}
