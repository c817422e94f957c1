package unnamed;

/**
 * Stands in for Compose's TextLayoutResultProxy (a text field's layout seen through its inner text
 * field coordinates). The stand-in toolkit lays out no text, so nothing implements it.
 */
public interface TextLayoutProxy {
    boolean isPositionOnText(long position);

    int getOffsetForPosition(boolean coerceInVisibleBounds, long position);

    /** value: the field's text layout. */
    TextLayoutResult layoutResult();

    /** innerTextFieldCoordinates: where the laid-out text sits on screen. */
    Object coordinates();
}
