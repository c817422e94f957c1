package unnamed;

/**
 * Stands in for Material 3's TypographyKeyTokens.value: the text style a token names in the
 * current typography (LocalTypography).
 */
public final class ReplaceArgs {
    private ReplaceArgs() {
    }

    public static TextStyle provide(TextStyleToken token, Composer composer) {
        Typography typography = (Typography) ((ComposerImpl) composer).consume(ThemeLocals.typography);
        switch (token) {
            case HeadlineSmall:
                return typography.headerStyle;
            case BodyMedium:
                return typography.bodyStyle;
            default:
                return typography.labelStyle;
        }
    }
}
