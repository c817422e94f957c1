package unnamed;

/**
 * Stands in for Compose's Measurable: a child that can report its intrinsic sizes and be measured
 * under constraints into an IntSize (a Placeable); an IntrinsicMeasurable (StateSource), so a
 * measure policy (TextFieldMeasurePolicy) finds a child by its parent data (layout id).
 */
public interface Measurable2 extends StateSource {
    int minIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);

    int maxIntrinsicHeight(int width);

    IntSize measure(long constraints);
}
