package unnamed;

/** Stands in for the result of a Compose text-field callback (one value or two). */
public interface CallbackResult {
}
