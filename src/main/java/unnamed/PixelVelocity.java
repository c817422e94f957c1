/*
 * A two-float velocity packed into one long: the raw bits of x sit in the high 32 bits and those
 * of y in the low 32. The static helpers unpack, combine per component and repack, so callers can
 * do arithmetic on bare longs. The class itself only wraps a long for equality, hashing and the
 * "(x, y) px/sec" text.
 */
package unnamed;

public final class PixelVelocity {
   public static final PixelVelocityCompanion Companion = new PixelVelocityCompanion();
   public final long packedValue;

   public PixelVelocity(long packedValue) {
      this.packedValue = packedValue;
   }

   /**
    * Bits of mask choose which components come from packed instead of the arguments: bit 1 keeps
    * x, bit 2 keeps y. For example, mask = 1 with y = 5.0 keeps packed's x and sets y to 5.0.
    */
   public static long copy(long packed, float x, float y, int mask) {
      if ((mask & 1) != 0) {
         x = Float.intBitsToFloat((int) (packed >> 32));
      }

      float newX = x;
      if ((mask & 2) != 0) {
         y = Float.intBitsToFloat((int) (packed & 4294967295L));
      }

      int xBits = Float.floatToRawIntBits(newX);
      int yBits = Float.floatToRawIntBits(y);
      // The low word is masked after widening because a negative int sign-extends and would
      // otherwise overwrite the x bits.
      return (long) xBits << 32 | (long) yBits & 4294967295L;
   }

   public static final float getX(long packed) {
      return Float.intBitsToFloat((int) (packed >> 32));
   }

   public static final float getY(long packed) {
      return Float.intBitsToFloat((int) (packed & 4294967295L));
   }

   public static final long minus(long packed, long other) {
      float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
      float y = Float.intBitsToFloat((int) (packed & 4294967295L)) - Float.intBitsToFloat((int) (other & 4294967295L));
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static final long plus(long packed, long other) {
      float packedX = Float.intBitsToFloat((int) (packed >> 32));
      float x = Float.intBitsToFloat((int) (other >> 32)) + packedX;
      float packedY = Float.intBitsToFloat((int) (packed & 4294967295L));
      float y = Float.intBitsToFloat((int) (other & 4294967295L)) + packedY;
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static final long times(float factor, long packed) {
      float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
      float y = Float.intBitsToFloat((int) (packed & 4294967295L)) * factor;
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality compares raw bits, so 0.0 and -0.0 differ while two NaNs with identical bits
      // match.
      if (other instanceof PixelVelocity) {
         if (this.packedValue == ((PixelVelocity) other).packedValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return formatVelocity(this.packedValue);
   }

   public static String formatVelocity(long packed) {
      StringBuilder builder = new StringBuilder("(");
      builder.append(getX(packed));
      builder.append(", ");
      builder.append(getY(packed));
      builder.append(") px/sec");
      return builder.toString();
   }
}
