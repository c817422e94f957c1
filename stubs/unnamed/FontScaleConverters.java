package unnamed;

/**
 * Stands in for Compose's FontScaleConverterFactory. It holds no non-linear tables, so every scale
 * is left to the linear converter (forScale returns null, as the factory does below its first table).
 */
public final class FontScaleConverters {
    private FontScaleConverters() {
    }

    public static FontScaleConverter forScale(float fontScale) {
        return null;
    }
}
