/*
 * Static helpers that each forward one setting to a platform JobInfo or StaticLayout builder.
 */
package unnamed;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public abstract class BuilderCompat {
   public static void setTraceTag(JobInfo.Builder builder, String tag) {
      builder.setTraceTag(tag);
   }

   public static void disableUseBoundsForWidth(StaticLayout.Builder builder) {
      // Passing false keeps the layout width from being taken from glyph bounds.
      builder.setUseBoundsForWidth(false);
   }
}
