// Stands in for androidx.core's DisplayCutoutCompat (WindowInsetsImpl.getDisplayCutout's type).
package unnamed;

public final class CutoutInfo {
}
