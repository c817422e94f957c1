package unnamed;

import ezvcard.property.Agent;

import java.util.function.Function;

/**
 * Variant 0 needs a String as captured and a ContactName as argument. Every other variant needs a
 * Converter and a Message. A mismatch fails with ClassCastException.
 */
public final class DispatchFunction implements Function {
    public final byte variant;
    public final Object captured;

    public DispatchFunction(Object captured, byte variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.variant) {
            case 0:
                return Agent.d((String) captured, (ContactName) arg);
            default:
                return ((Converter) captured).convert((Message) arg);
        }
    }
}
