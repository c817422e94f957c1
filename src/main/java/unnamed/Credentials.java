/*
 * Has no fields, and its private constructor stops any other code from creating one.
 */
package unnamed;

/** The credentials a request was made with, as MultiTask kind 14 carries them (no member is read). */
public final class Credentials {
    private Credentials() {
    }
}
