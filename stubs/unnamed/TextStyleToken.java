package unnamed;

/**
 * Stands in for Material 3's TypographyKeyTokens: the text styles SharedUtils names.
 */
public enum TextStyleToken {
    BodyMedium, HeadlineSmall, LabelLarge
}
