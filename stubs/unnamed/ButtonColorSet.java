package unnamed;

/**
 * Stands in for Material's ButtonColors: the content colour an outlined button uses.
 */
public final class ButtonColorSet {
    public final long contentColor;

    public ButtonColorSet(long contentColor) {
        this.contentColor = contentColor;
    }
}
