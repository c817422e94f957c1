/*
 * Abstract holder whose only member is a shared static companion instance.
 */
package unnamed;

public abstract class Defaults5 {
    public static final Defaults5Companion Companion = new Defaults5Companion();
}
