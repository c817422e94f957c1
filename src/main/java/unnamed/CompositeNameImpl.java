/*
 * An enum-kind serial descriptor whose element descriptors are built on first lookup through a
 * lazy holder. Equality and hashing depend only on the serial name and the element names, so any
 * ENUM TypeDescriptor with the same name and elements counts as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CompositeNameImpl extends PluginSerialDescriptor {

    @NonNull
    public final DescriptorKind nameType = DescriptorKind.ENUM;

    @NonNull
    public final SynchronizedLazy childrenLazy;


    public CompositeNameImpl(@NonNull String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
        // Passing this and the counts lets ChildrenInitializer build the element array later, when
        // getElementDescriptor first reads the lazy value, not during construction.
        childrenLazy = new SynchronizedLazy(new ChildrenInitializer(elementsCount, serialName, this));
    }

    @Override
    @NonNull
    public final DescriptorKind getNameType() {
        return nameType;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The && terms bind before ||, so identity returns true at once; otherwise the other
        // object must be an ENUM-kind TypeDescriptor with the same serial name and equal element
        // lists, whatever its concrete class.
        return (this == other)
                || ((other != null)
                    && (other instanceof TypeDescriptor)
                    && (((TypeDescriptor) other).getNameType() == DescriptorKind.ENUM)
                    && (serialName.equals(((TypeDescriptor) other).getSerialName())))
                    && (Intrinsics.areEqual(Coroutines.elements(this), Coroutines.elements((TypeDescriptor) other))
        );
    }

    @Override
    public final int hashCode() {
        int result = serialName.hashCode();
        int i = 1;
        // Element names are folded with multiplier 31 and null counts as 0; for one element "A"
        // (hash 65), i = 31*1 + 65 = 96, and the result is 31*serialName.hashCode() + 96.
        for (ElementIterator it = new ElementIterator(this); it.hasNext();) {
            String name = (String) it.next();
            i = 31 * i + (name != null ? name.hashCode() : 0);
        }
        return 31 * result + i;
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int index) {
        // Index is not checked here; an index outside the element count throws
        // ArrayIndexOutOfBoundsException from the array access.
        return ((TypeDescriptor[]) childrenLazy.getValue())[index];
    }

    @Override
    public final String toString() {
        // Produces the serial name followed by the elements, separated by ", ", inside
        // parentheses.
        return CollectionHelpers.joinToString(new ElementFormatter(this, (byte) 3), ", ", serialName.concat("("), ")", null, 56);
    }
}
