/*
 * Provides a singleton and a shared SecondaryInstance, both created when the class initializes.
 */
package unnamed;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
    public static final SecondaryInstance SECONDARY = new SecondaryInstance();
}
