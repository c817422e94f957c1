package unnamed;

import android.content.ContextWrapper;

/**
 * Stands in for androidx.window's WindowMetricsCalculator (metrics of the window a context shows in).
 */
public interface UiContextResolver {
    DisplayMetricsInfo computeMetrics(ContextWrapper wrapper, DensityCalculator densityCalculator);
}
