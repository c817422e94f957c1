package unnamed;

/**
 * Stands in for Material's ButtonDefaults object; the callers only touch it.
 */
public final class StyleDefaults {
    StyleDefaults() {
    }
}
