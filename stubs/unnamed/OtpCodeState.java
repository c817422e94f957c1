package unnamed;

/**
 * Stands in for Compose's FocusRequester and Modifier.focusRequester: the stand-in toolkit has no
 * focus, so a request only marks the requester.
 */
public final class OtpCodeState {
    public boolean requested;

    public void requestFocus() {
        requested = true;
    }

    public static Modifier focusRequester(Modifier modifier, OtpCodeState requester) {
        // Returns the modifier unchanged; Compose adds an element.
        return modifier;
    }
}
