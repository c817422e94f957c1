/*
 * Semantics callback: given a semantics receiver, it clamps the stored amount into the stored
 * range, builds an effect value from that amount, the mode and the range, and sets it under the
 * effect key. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class FloatEffect implements Function1 {
   public final float amount;
   public final int mode;
   public final ClosedFloatingPointRange spec;

   public FloatEffect(float amount, int mode, ClosedFloatingPointRange spec) {
      this.amount = amount;
      this.spec = spec;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object input) {
      SemanticsReceiver receiver = (SemanticsReceiver)input;
      int mode = this.mode;
      ClosedFloatingPointRange spec = this.spec;
      float amount = this.amount;
      ClosedFloatingPointRange scaleSpec = this.spec;
      // coerceIn pulls the amount to the nearer bound when outside the range, e.g. 1.5 in 0..1
      // becomes 1.0; the amount field itself keeps its value.
      amount = ((Number)RangesKt.coerceIn(amount, scaleSpec)).floatValue();
      EffectValue effect = new EffectValue(amount, mode, spec);
      SemanticsPropertyKey[] keys = SemanticsKeys.KEYS;
      SemanticsPropertyKey effectKey = SemanticsProperties.EFFECT_KEY;
      SemanticsPropertyKey key = SemanticsKeys.KEYS[1];
      receiver.set(effectKey, effect);
      return Unit.INSTANCE;
   }
}
