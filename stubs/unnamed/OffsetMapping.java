package unnamed;

/** Stands in for Compose's OffsetMapping (original to transformed text offsets); no member is called. */
public interface OffsetMapping {
}
