/*
 * Immutable holder of one card text, marked as the encrypt-and-sign kind of Payload.
 */
package unnamed;

/**
 * Card text to be encrypted to the recipient keys and signed.
 */
public final class PlainPayload implements Payload {
    public final String text;

    public PlainPayload(String text) {
        this.text = text;
    }
}
