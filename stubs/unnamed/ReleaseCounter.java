package unnamed;

/**
 * Stands in for the holder of the use counter MultiTask 0 counts down (a CountingInteger whose bits
 * 27..30 name the position that holds it).
 */
public final class ReleaseCounter {
    public final Object counter = new CountingInteger();
}
