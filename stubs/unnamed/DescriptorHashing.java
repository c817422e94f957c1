package unnamed;

import java.util.Arrays;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for kotlinx.serialization's descriptor hashCode (serial name, then type parameters).
 */
public final class DescriptorHashing {
    private DescriptorHashing() {
    }

    public static int hashOf(BuiltDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return 31 * descriptor.serialName.hashCode() + Arrays.hashCode(typeParameters);
    }
}
