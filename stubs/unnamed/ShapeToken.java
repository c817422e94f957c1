package unnamed;

/**
 * Stands in for Material 3's ShapeKeyTokens: the shape SharedUtils names.
 */
public enum ShapeToken {
    /**
     * This has only one shape, while Material 3's ShapeKeyTokens lists many.
     */
    CornerExtraLarge
}
