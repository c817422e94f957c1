package unnamed;

public final class ResumingContinuation extends ContinuationBase {
   public StateScope scope;
   public Invokable block;
   public Object result;
   public int label;

   public ResumingContinuation(ContinuationParent parent) {
      super(parent);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit while keeping the lower bits, so the state number in label survives
      // alongside the flag.
      this.label |= Integer.MIN_VALUE;
      return AppParts.runSuspending(null, 0L, null, this);
   }
}
