/*
 * Collects static helpers with no shared state: a guarded activity start, a check that rethrows
 * fatal errors, and reflection helpers that compare, name and validate java.lang.reflect.Type
 * values and build parameter error messages.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

/**
 * App helpers under the merged name the code calls them by. startActivitySafely (also called as
 * ActivityHelper.startActivitySafely) is for implicit intents, which may have no handler on the
 * device.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Starts the intent; false when no activity handles it. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Only ActivityNotFoundException is caught. A SecurityException or any other failure from
        // startActivity still propagates.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Rethrows errors no caller should swallow (Retrofit's throwIfFatal); anything else returns. */
    public static void throwIfFatal(Throwable t) {
        // VirtualMachineError covers OutOfMemoryError and StackOverflowError, and LinkageError
        // covers class loading and linking failures.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /** No types: the lower bounds of a wildcard that has none. */
    public static final Type[] EMPTY_TYPES = new Type[0];

    /** Whether two types are the same type, whatever classes implement them. */
    public static boolean typesEqual(Type a, Type b) {
        // Identical references, two nulls included, are equal. Past this point, a null on either
        // side gives false.
        if (a == b) {
            return true;
        }
        if (a instanceof Class) {
            return a.equals(b);
        }
        if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            Object ownerA = pa.getOwnerType();
            Object ownerB = pb.getOwnerType();
            // Owners are compared null-safely. Type arguments go through Arrays.equals, which uses
            // each argument's own equals rather than typesEqual.
            return (ownerA == ownerB || (ownerA != null && ownerA.equals(ownerB)))
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
        }
        if (a instanceof GenericArrayType) {
            // Array types recurse on their component types, so List<String>[] equals another
            // List<String>[] when the parameterized components are equal.
            return b instanceof GenericArrayType
                    && typesEqual(((GenericArrayType) a).getGenericComponentType(), ((GenericArrayType) b).getGenericComponentType());
        }
        if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds()) && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        }
        if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable va = (TypeVariable) a;
            TypeVariable vb = (TypeVariable) b;
            // Type variables match only when they have the identical declaring class, method or
            // constructor and the same name, so T of two different classes differs.
            return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
        }
        // Any other Type implementation is equal only when the references are identical.
        return false;
    }

    /** A class by its name, any other type by its toString. */
    public static String typeName(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    /** Rejects a primitive class where a type argument must be a reference type. */
    public static void requireType(Type type) {
        // int.class throws, while Integer.class and every non-Class type pass.
        if ((type instanceof Class) && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    /** Retrofit's parameterError: names the method and the parameter (counted from 1). */
    public static RuntimeException paramError(java.lang.reflect.Method method, int index, String message) {
        // For index 0 and message "bad", the text reads "bad (parameter #1)", then a new line with
        // the declaring class's simple name and the method name.
        return new IllegalArgumentException(message + " (parameter #" + (index + 1) + ")\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
