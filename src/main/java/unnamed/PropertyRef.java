/*
 * A no-argument function object that calls one of two fixed targets on its receiver, picked by
 * kind. The FunctionReferenceImpl superclass holds the receiver, owner, name and signature, but
 * invoke uses only the receiver and kind.
 */
package unnamed;

import io.prilerel.app.settings.LinkedImportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method or property without arguments, chosen by kind: 2 ReadableState.value
 * (AppHelpers' animated container colour), 14 LinkedImportActivity.currentAccount (its AccountStateFlow).
 */
public final class PropertyRef extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public PropertyRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    // A property reference carries no arity.
    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this(0, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public final Object invoke() {
        // Only kinds 2 and 14 are handled; the receiver must be a ReadableState or a
        // LinkedImportActivity to match, or the cast throws ClassCastException.
        switch (this.kind) {
            case 2:
                return ((ReadableState) this.receiver).getValue();
            case 14:
                return ((LinkedImportActivity) this.receiver).currentAccount();
            default:
                // Any other kind fails when invoked, not when the reference is built.
                throw new IllegalStateException("no method for kind " + this.kind);
        }
    }
}
