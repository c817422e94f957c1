package unnamed;

/**
 * Stands in for Compose's ResolvedTextDirection (the direction of text at a selection anchor).
 */
public enum ResolvedDirection {
    Ltr,
    Rtl
}
