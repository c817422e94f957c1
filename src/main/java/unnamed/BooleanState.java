/*
 * Holds one replaceable readable state, initially a mutable state wrapping false; update swaps the
 * whole holder.
 */
package unnamed;

public final class BooleanState implements StateHolder {
   public ReadableState state = SnapshotStateKt.mutableStateOf(Boolean.FALSE);

   @Override
   public final ReadableState getState() {
      return this.state;
   }

   @Override
   public final void update(ReadableState state) {
      this.state = state;
   }
}
