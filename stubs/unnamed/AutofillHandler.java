package unnamed;

/** Stands in for Compose UI's Autofill (the platform autofill of text fields); no member is called. */
public interface AutofillHandler {
}
