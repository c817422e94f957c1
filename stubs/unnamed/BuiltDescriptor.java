package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for kotlinx.serialization's built descriptor (SerialDescriptorImpl) as the code reads
 * it: its serial name, kind and type parameters.
 */
public final class BuiltDescriptor {
    public final String serialName;
    public final Object kind;
    public final SerialDescriptor[] typeParameters;

    public BuiltDescriptor(String serialName, Object kind, SerialDescriptor[] typeParameters) {
        this.serialName = serialName;
        this.kind = kind;
        this.typeParameters = typeParameters;
    }
}
