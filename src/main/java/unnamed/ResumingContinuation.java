/*
 * Continuation that, on resume, stores the result, flags its label and calls
 * AppParts.runSuspending again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResumingContinuation extends ContinuationImpl {
   public StateScope scope;
   public Function1 block;
   public Object result;
   public int label;

   public ResumingContinuation(ContinuationParent parent) {
      super(parent);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags this pass while leaving the lower bits of label intact.
      this.label |= Integer.MIN_VALUE;
      return AppParts.runSuspending(null, 0L, null, this);
   }
}
