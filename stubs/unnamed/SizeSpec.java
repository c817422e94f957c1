// Stands in for Compose's TextForegroundStyle (alpha, brush, color), which UnsetSizeSpec
// (TextForegroundStyle.Unspecified) implements.
package unnamed;

public interface SizeSpec {
    float getNaNSize();

    PaintBrush getNullShape();

    long getUnsetTextUnit();
}
