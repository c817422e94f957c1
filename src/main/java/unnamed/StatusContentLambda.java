package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** StatusContent's restart block (kind 1): runs it again with the arguments it had. */
public final class StatusContentLambda implements Function2 {
    public final UiState state;
    public final Function2 onEvent;
    public final Function1 onAction;
    public final int changed;
    public final byte kind;

    public StatusContentLambda(UiState state, Function2 onEvent, Function1 onAction, int changed, byte kind) {
        this.state = state;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TwoFactorContentKt.StatusContent(state, onEvent, onAction, (Composer) composer, ChangeFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
