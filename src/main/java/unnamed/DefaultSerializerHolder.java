package unnamed;

public abstract class DefaultSerializerHolder {

    /**
     * Built once during class initialization and shared by every user.
     */
    public static final DefaultOptions defaultSerializer;

    static {
        defaultSerializer = new DefaultOptions(new OptionsLambda((byte) 21), (byte) 0);
    }
}
