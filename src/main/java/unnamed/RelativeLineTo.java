/*
 * Path command holding a relative line offset dx, dy, with value equality, hashing and a text form
 * built from both floats.
 */
package unnamed;

public final class RelativeLineTo extends PathCommand {
   public final float dx;
   public final float dy;

   public RelativeLineTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RelativeLineTo)) {
         return false;
      } else {
         RelativeLineTo other = (RelativeLineTo)o;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
         // Float.hashCode, so equal commands hash alike.
         if (Float.compare(this.dx, other.dx) != 0) {
            return false;
         } else if (Float.compare(this.dy, other.dy) != 0) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // Combines the two hashes as hash(dx) * 31 + hash(dy).
      int hash = Float.hashCode(this.dx) * 31;
      return Float.hashCode(this.dy) + hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("RelativeLineTo(dx=");
      builder.append(this.dx);
      builder.append(", dy=");
      return StringUtil.appendAndClose(builder, this.dy, ')');
   }
}
