/*
 * Holds one CompanionObject instance, created once when the class initializes.
 */
package unnamed;

public abstract class CompanionHolder3 {
    public static final CompanionObject Companion = new CompanionObject();

}
