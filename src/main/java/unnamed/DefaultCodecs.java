package unnamed;

public abstract class DefaultCodecs {
    /**
     * Built once at class initialisation and shared by every user of this field.
     */
    public static final DefaultOptions defaultCodec;

    static {
        ByteCodec codec = new ByteCodec((byte) 13);
        defaultCodec = new DefaultOptions(codec, (byte) 1);
    }
}
