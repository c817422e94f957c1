/*
 * invoke builds the text on each call from the stored detail. Kind 12 joins the detail into the
 * text as it is, while every other kind casts it to ContactCardEntry and reads its mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Log texts built from one detail; kind picks the text. Only the texts no first-commit class holds
 * are here (the sync run and sign-in texts are DispatchThunk's kinds, the card type one is
 * CompositeAction 8's).
 */
public final class DetailLogMessage implements Function0 {
    public final Object detail;
    public final byte kind;

    public DetailLogMessage(Object detail, byte kind) {
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12:
                // The detail is joined by string concatenation, so a null detail prints as "null".
                return "IMPP of protocol " + this.detail + " is not a valid URI; not written";
            // Any kind other than 12 lands here, so detail must be a ContactCardEntry or the cast
            // throws.
            default:
                // Kind 9: a card whose vCard did not parse.
                return "vCard of a " + ((ContactCardEntry) this.detail).mode + " card did not parse; card skipped";
        }
    }
}
