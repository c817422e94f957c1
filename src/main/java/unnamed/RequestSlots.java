/*
 * The list starts with a backing array of 16 slots. cancelAll cancels each stored continuation
 * with the given cause, and resumeAll resumes each with Unit and then empties the list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.CancellationException;

/**
 * A fixed-capacity list of pending requests whose continuations are cancelled or resumed together.
 */
public final class RequestSlots {
   public final NodeList slots;

   public RequestSlots(byte variant) {
      switch (variant) {
         case 1:
            slots = new NodeList(new PendingTask[16]);
            return;
         default:
            slots = new NodeList(new PendingRequest[16]);
      }
   }

   public final void cancelAll(CancellationException cause) {
      NodeList slots = this.slots;
      int count = slots.size;

      // The continuations are copied out first, so cancel handlers that change the list do not
      // alter which continuations get cancelled.
      CancellableContinuation[] continuations = new CancellableContinuation[count];

      int index;
      for(index = 0; index < count; ++index) {
         Object entry = slots.content[index];
         continuations[index] = ((PendingRequest)entry).continuation;
      }

      index = 0;

      while(true) {
         if(index >= count) {
            // cancelAll never clears the list itself; entries must remove themselves on
            // cancellation, and anything left is reported.
            int remaining = slots.size;
            boolean empty = remaining == 0;
            if(!empty) {
               Checks.report("uncancelled requests present");
            }

            return;
         }

         continuations[index].cancel(cause);
         ++index;
      }
   }

   public final void resumeAll() {
      NodeList slots = this.slots;
      // until(0, size) excludes size; with size 0 the range is 0..-1, the loop is skipped, and
      // clear still runs.
      IntRange range = RangesKt.until(0, slots.size);
      int index = range.getFirst();
      int last = range.getLast();

      if(index <= last) {
         while(true) {
            ((PendingRequest)slots.content[index]).continuation.resumeWith(Unit.INSTANCE);
            if(index == last) {
               break;
            }
            index++;
         }
      }

      slots.clear();
   }
}
