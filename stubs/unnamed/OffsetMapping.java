package unnamed;

/** Stands in for Compose's OffsetMapping (original to transformed text offsets). */
public interface OffsetMapping {
    /** transformedToOriginal. */
    int toOriginal(int offset);
}
