package unnamed;

/**
 * Stands in for the default value Defaults3 keeps in defaultInstance; no member is called.
 */
public final class Defaults3Instance {
}
