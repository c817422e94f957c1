package unnamed;

/**
 * Stands in for Compose's FocusableElement (Modifier.focusable with an interaction source).
 */
public final class ConditionalElement implements Modifier {
    public final SourceKind interactionSource;

    public ConditionalElement(SourceKind interactionSource) {
        this.interactionSource = interactionSource;
    }
}
