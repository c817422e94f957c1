package unnamed;

/**
 * Stands in for Compose's FontSynthesis (a value class): its flags, 65535 being All.
 */
public final class SynthesisValue {
    public static final Companion Companion = new Companion();
    public final int value;

    public SynthesisValue(int value) {
        this.value = value;
    }

    /**
     * Lacks Compose's None, All, Weight and Style constants.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
