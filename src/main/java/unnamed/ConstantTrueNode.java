/*
 * A NodeBase that serves as its own state, always reports itself enabled and never detached, and
 * prints like its base class.
 */
package unnamed;

public final class ConstantTrueNode extends NodeBase implements Stateful {
   @Override
   public final ConstantTrueNode getState() {
      return this;
   }

   @Override
   public final boolean isDetached() {
      return false;
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
