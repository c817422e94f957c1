package unnamed;

import android.content.Context;

/**
 * Stands in for androidx.window's density lookup for a context.
 */
public interface DensityCalculator {
    float densityOf(Context context);
}
