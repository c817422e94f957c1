package unnamed;

/** Stands in for Compose's ImeOptions of a text field: TextInputSession reads only its default. */
public final class ImeOptions {
    public static final Companion Companion = new Companion();

    /** ImeOptions.Default. */
    public static final ImeOptions Default = new ImeOptions();

    public static final class Companion {
    }
}
