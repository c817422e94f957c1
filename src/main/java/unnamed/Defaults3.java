/*
 * Holds a companion and a default instance, both created once at class initialization.
 */
package unnamed;

public abstract class Defaults3 {
    public static final Defaults3Companion Companion;
    public static final Defaults3Instance defaultInstance;

    static {
        Companion = new Defaults3Companion();
        defaultInstance = new Defaults3Instance();
    }
}
