package unnamed;

/** Stands in for Compose UI's AndroidAutofill: the platform's AutofillManager, reached through platformManager. */
public final class AndroidAutofillHandler implements AutofillHandler {
    public final Platform platformManager = new Platform();

    /** The platform side: the android.view.autofill.AutofillManager, or null where there is none. */
    public static final class Platform {
        public Object autofillManager;
    }
}
