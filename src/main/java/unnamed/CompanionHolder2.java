/*
 * Holds one shared CompanionImpl, created at class initialization and reached through the static
 * Companion field.
 */
package unnamed;

public abstract class CompanionHolder2 {
    public static final CompanionImpl Companion = new CompanionImpl();
}
