/*
 * Wraps a java.lang.Class as a ClassProvider without Kotlin reflection. Identity, hashing and text
 * all come from the wrapped class, and member listing always throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassProvider {
    public final Class javaClass;

    public ClassReference(Class javaClass) {
        // Fails with a NullPointerException at construction when given null, so javaClass is never
        // null afterwards and hashCode needs no null check.
        javaClass.getClass();
        this.javaClass = javaClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            if (Intrinsics.areEqual(this.javaClass, ((ClassReference) obj).javaClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }

    /** Members need Kotlin reflection, which is not available. */
    @Override
    public final java.util.Collection getMembers() {
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }
}
