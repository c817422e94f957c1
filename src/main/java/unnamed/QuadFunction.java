/*
 * Kotlin function type that takes four arguments of any type and returns an object.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface QuadFunction extends FunctionBase {

    Object invoke(Object a0, Object a1, Object a2, Object a3);
}
