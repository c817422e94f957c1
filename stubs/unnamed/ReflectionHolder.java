// Stands in for kotlin-stdlib's reflection factory holder (kotlin.jvm.internal.Reflection's private factory,
// which MethodSignatureKey.toString checks is there before it renders the lambda).
package unnamed;

public final class ReflectionHolder {
    public static final ReflectionHolder INSTANCE = new ReflectionHolder();

    private ReflectionHolder() {
    }
}
