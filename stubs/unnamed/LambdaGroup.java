package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for composable singleton lambdas (by kind) that SharedUtils keeps as specA-specE; the
 * first commit holds not their content and nothing reads them, so they compose nothing.
 */
public final class LambdaGroup implements Function2 {
    public final byte kind;

    public LambdaGroup(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
