/*
 * Suspension frame for ProcessOwner.process that keeps the request and buffer between suspensions;
 * on resume it stores the result, sets the sign bit of label and calls process again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
   public ProcessRequest request;
   public ProcessBuffer buffer;
   public Object suspendResult;
   public int label;
   public final ProcessOwner owner;

   public ProcessContinuation(ProcessOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      this.label |= 0x80000000;
      return this.owner.process(this);
   }
}
