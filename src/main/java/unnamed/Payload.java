package unnamed;

/**
 * A card text handed to the card codec (ContinuationDispatcher's default kind): SignOnlyPayload
 * is signed in clear, PlainPayload is encrypted and signed.
 */
public interface Payload {
}
