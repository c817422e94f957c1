/*
 * Runs one of the settings model's actions without arguments: invoke casts the bound receiver to
 * WeatherViewModel, calls the action kind selects and returns Unit, so the object serves as a
 * plain click handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to one of the settings model's actions, as the main screen's buttons hold it,
 * chosen by kind: 11 triggerSyncNow ("Sync now"), 4 triggerSignOut (the confirmed sign-out).
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WeatherViewModel model = (WeatherViewModel) this.receiver;
        switch (this.kind) {
            case 11:
                model.triggerSyncNow();
                break;
            case 4:
                model.triggerSignOut();
                break;
            // The receiver cast happens before the switch, so an unknown kind throws after the
            // cast without calling anything on the model.
            default:
                throw new IllegalStateException("no method for kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
