/*
 * Returns, on each invoke, the activity or its intent's extras as kind selects. Nothing is cached,
 * so the extras come from the current intent every time.
 */
package unnamed;

import io.prilerel.app.auth.LoginActivity;
import kotlin.jvm.functions.Function0;

/**
 * The view-model lazy's producers, by kind: 0 the store owner (the activity), 1 the creation
 * extras (the intent's extras, as ComponentActivity gives them).
 */
public final class LoginViewModelProducer implements Function0 {
    public final LoginActivity activity;
    public final byte kind;

    public LoginViewModelProducer(LoginActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.activity;
        }
        // Every kind other than 0 lands here; getExtras returns null when the intent has none.
        return this.activity.getIntent().getExtras();
    }
}
