package unnamed;

/**
 * Stands in for Material3's ColorScheme.fromToken; the stand-in scheme has no per-token
 * table, so a token resolves to its fallback colour.
 */
public final class ColorDefaults {
    private ColorDefaults() {
    }

    public static long resolve(ColorScheme scheme, ColorToken token) {
        return token.fallback;
    }
}
