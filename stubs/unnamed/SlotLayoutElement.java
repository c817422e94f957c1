package unnamed;

/**
 * Stands in for the layout element (size and padding) TwoSlotLayoutFunction's outer node carries;
 * the stand-in lays nothing out, so it holds nothing.
 */
public final class SlotLayoutElement implements Modifier {
    public static final SlotLayoutElement INSTANCE = new SlotLayoutElement();

    private SlotLayoutElement() {
    }
}
