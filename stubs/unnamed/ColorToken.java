package unnamed;

/**
 * Stands in for Material3's ColorSchemeKeyTokens: a named colour role of the colour scheme.
 */
public final class ColorToken {
    public final String name;
    public final long fallback;

    public ColorToken(String name, long fallback) {
        this.name = name;
        this.fallback = fallback;
    }
}
