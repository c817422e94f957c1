/*
 * Static helpers that throw at once: IllegalArgumentException, IllegalStateException or
 * NoSuchElementException, with or without a message. None of them returns normally, so a call to
 * any of them ends the caller's path.
 */
package unnamed;

public abstract class Errors {
    public static final void failArgument(String string) {
        throw new IllegalArgumentException(string);
    }

    public static final void failState(String string) {
        throw new IllegalStateException(string);
    }

    /**
     * Declared to return Void, but the throw means no value is ever produced.
     */
    public static final Void failStateVoid(String string) {
        throw new IllegalStateException(string);
    }

    public static final void fail(String string) {
        throw new IllegalStateException(string);
    }

    public static final void noSuchElement(String string) {
        throw new java.util.NoSuchElementException(string);
    }

    public static final void raise(String string) {
        throw new IllegalStateException(string);
    }

    public static final void invalidArgument() {
        throw new IllegalArgumentException();
    }

    public static final void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
