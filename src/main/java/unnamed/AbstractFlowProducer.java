/*
 * Base for producers that turn a context into a FlowChannel and decide, item by item, whether to
 * emit it. Subclasses supply the context and may override flags and shouldEmit.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class AbstractFlowProducer implements FlowProducer {
   public final FlowContext context;

   public AbstractFlowProducer(FlowContext context) {
      this.context = context;
   }

   @Override
   public final FlowChannel produce(FlowScope scope) {
      // The block wraps this producer, so the channel's work runs against this instance and its
      // context.
      SuspendBlock block = new SuspendBlock(this, null, (byte)5);
      BufferOverflow policy = BufferOverflow.SUSPEND;
      EmptyBuffer buffer = EmptyBuffer.INSTANCE;
      return new FlowChannel(block, buffer, -2, policy);
   }

   public int flags() {
      return 7;
   }

   public boolean shouldEmit(Object o) {
      FlowItem item = (FlowItem)o;
      boolean result;
      // Returns false only when the item is enabled, available and not overridden all at once; any
      // other combination yields true.
      if (item.enabled && item.available && !item.overridden) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
