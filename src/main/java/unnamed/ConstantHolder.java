/*
 * Exposes a singleton and two ByteWrapper constants wrapping the bytes 21 and 22, all created once
 * when the class initializes.
 */
package unnamed;

public final class ConstantHolder {
    public static final ConstantHolder INSTANCE = new ConstantHolder();
    public static final ByteWrapper FIRST = new ByteWrapper((byte) 21);
    public static final ByteWrapper SECOND = new ByteWrapper((byte) 22);
}
