/*
 * Holds one shared ByteWrapper default built from the byte 20.
 */
package unnamed;

public abstract class DefaultSettings {
   public static final ByteWrapper DEFAULT = new ByteWrapper((byte) 20);
}
