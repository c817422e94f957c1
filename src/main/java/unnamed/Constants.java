/*
 * Sets DEFAULT to 0; the static initializer also constructs an IdHolder with 0 when the class
 * loads.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new IdHolder(0);
    }
}
