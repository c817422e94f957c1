package unnamed;

/** Stands in for Compose's ImeOptions of a text field; no member is read. */
public final class ImeOptions {
}
