/*
 * A reflection GenericArrayType that wraps a component type, so an array of a generic element type
 * can be represented as a Type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality goes through CoroutineUtils.typesEqual and accepts any GenericArrayType
        // implementation, not only this class.
        return (object instanceof GenericArrayType) && CoroutineUtils.typesEqual(this, (GenericArrayType) object);
    }

    @Override
    public final int hashCode() {
        // Uses the component type's hash alone.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Appends "[]" to the component's name as given by CoroutineUtils.typeName.
        return CoroutineUtils.typeName(this.componentType) + "[]";
    }
}
