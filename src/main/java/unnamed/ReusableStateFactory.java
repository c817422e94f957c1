/*
 * Supplies a ReusableState carrying this factory's tag, recycling the given holder when it can.
 */
package unnamed;

public final class ReusableStateFactory implements StateFactory {
   public final int tag;

   public ReusableStateFactory(int tag) {
      this.tag = tag;
   }

   @Override
   public final StateHolder reuse(StateHolder holder) {
      ReusableState previous;
      if (holder instanceof ReusableState) {
         previous = (ReusableState) holder;
      } else {
         previous = null;
      }

      // A holder with the same tag is reused with slot reset to 0; a ReusableState with another
      // tag yields a new state that inherits its four cached values, and any other holder or null
      // yields a fresh state.
      if (previous != null && previous.tag == this.tag) {
         previous.slot = 0;
         return previous;
      }

      ReusableState state = new ReusableState();
      state.slot = 0;
      state.tag = this.tag;
      if (previous != null) {
         state.cachedC = previous.cachedC;
         state.cachedD = previous.cachedD;
         state.cachedE = previous.cachedE;
         state.cachedF = previous.cachedF;
      }

      return state;
   }
}
