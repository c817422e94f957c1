/*
 * Value type wrapping one long that packs two float coordinates. Equality and hashing use the raw
 * bits, and toString unpacks and formats both halves.
 */
package unnamed;

public final class DpOffset {
   public static final DpOffsetCompanion Companion = new DpOffsetCompanion();
   public final long packedValue;

   public DpOffset(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      // Compares raw bits, so offsets that differ only in 0.0 versus -0.0 are unequal, while
      // identical NaN bits are equal.
      if (o instanceof DpOffset && this.packedValue == ((DpOffset)o).packedValue) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      StringBuilder builder;
      long packed;
      float coordinate;
      // 9205357640488583168L is the packed "unspecified" value
      if (this.packedValue != 9205357640488583168L) {
         builder = new StringBuilder("(");
         packed = this.packedValue;
         // The high 32 bits carry the first coordinate and the low 32 bits the second. For
         // example, halves holding 1.5 and 2.0 print as "(" followed by each value formatted by
         // DpValue.format, separated by ", ".
         coordinate = Float.intBitsToFloat((int)(packed >> 32));
         builder.append(DpValue.format(coordinate));
         builder.append(", ");
         coordinate = Float.intBitsToFloat((int)(packed & 4294967295L));
         builder.append(DpValue.format(coordinate));
         builder.append(')');
         return builder.toString();
      } else {
         builder = new StringBuilder("DpOffset.Unspecified");
         return builder.toString();
      }
   }
}
