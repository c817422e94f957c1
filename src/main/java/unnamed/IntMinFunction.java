/*
 * Kotlin function reference for integer min: invoke unboxes both arguments as Numbers and returns
 * the smaller int boxed, so 3 and 7 give 3.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class IntMinFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Single shared instance, described as a two-argument reference to min.
     */
    public static final IntMinFunction INSTANCE =
            new IntMinFunction(2, MathKt.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public IntMinFunction(
            int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
