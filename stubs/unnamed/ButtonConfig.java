package unnamed;

/**
 * Stands in for Compose's KeyboardOptions: keyboard type and IME action of a text field. The bits of
 * defaults mark the arguments left at their default.
 */
public final class ButtonConfig {
    public final int keyboardType;
    public final int imeAction;

    /**
     * The defaults mask is never read, unlike Kotlin's default constructor, which puts the default
     * value in place of each masked argument.
     */
    public ButtonConfig(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
