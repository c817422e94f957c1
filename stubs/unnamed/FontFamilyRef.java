package unnamed;

/**
 * Stands in for Compose's FontFamily, as a span style holds it; no member is called.
 */
public class FontFamilyRef {
}
