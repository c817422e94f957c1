package unnamed;

/** Stands in for the generated hashCode's boolean step: (hash + Boolean.hashCode(value)) * multiplier. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
