package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for kotlinx.serialization's buildSerialDescriptor(name, kind, typeParameters, builder),
 * under the name DispatchThunk kind 2 calls; the element builder is not run (no elements kept).
 */
public final class LongByteWriter {
    private LongByteWriter() {
    }

    public static BuiltDescriptor buildDescriptor(String serialName, Object kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return new BuiltDescriptor(serialName, kind, typeParameters);
    }
}
