package unnamed;

/**
 * Stands in for the scrollable state Compose's textFieldScrollable wraps around its
 * rememberScrollableState (can-scroll answers taken from the text field's scroller position);
 * the stand-in scrolls nothing, so it only keeps the two.
 */
public final class ScrollPositionBridge implements ScrollPosition {
    /**
     * Nothing forwards to delegate or scrollerPosition, so every answer is the interface default.
     */
    public final ScrollPosition delegate;
    public final MeasureState scrollerPosition;

    public ScrollPositionBridge(ScrollPosition delegate, MeasureState scrollerPosition) {
        this.delegate = delegate;
        this.scrollerPosition = scrollerPosition;
    }
}
