package unnamed;

/**
 * Stands in for Compose's SoftwareKeyboardController; the stand-in has no keyboard to show.
 */
public final class KeyboardController {
    /**
     * Both methods do nothing in this stub, unlike Compose's controller, which shows or hides the
     * software keyboard.
     */
    public void show() {
    }

    public void hide() {
    }
}
