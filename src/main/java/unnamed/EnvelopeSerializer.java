/*
 * Serializes and deserializes a two-field envelope, an integer "v" and a nested "contact", with
 * kotlinx.serialization. The descriptor built in the static block fixes the element indices that
 * serialize writes and deserialize reads. The contact element is delegated to
 * ContactJsonSerializer in both directions. Deserialize records which elements appeared in a bit
 * mask and passes it to the envelope's constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EnvelopeSerializer implements GeneratedSerializer {
    public static final EnvelopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private EnvelopeSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        // Bridges the untyped interface method to the typed overload. A non-envelope argument
        // throws ClassCastException.
        this.serialize(encoder, (MergeBaseEnvelope) object);
    }

    static {
        INSTANCE = new EnvelopeSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.prilerel.core.protoncontacts.DecryptedContactJson.Envelope", INSTANCE, 2);
        // Both elements are declared non-optional. Indices 0 and 1 here must match the ones used
        // in serialize, deserialize and childSerializers.
        serialDescriptor.addElement("v", false);
        serialDescriptor.addElement("contact", false);
        descriptor = serialDescriptor;
    }

    public final void serialize(Encoder encoder, MergeBaseEnvelope value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, value.version);
        output.encodeSerializableElement(desc, 1, ContactJsonSerializer.INSTANCE, value.contact);
        output.endStructure(desc);
    }

    @Override
    public final MergeBaseEnvelope deserialize(Decoder decoder) {
        decoder.getClass();
        boolean loop = true;
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int version = 0;
        // Bit mask of the elements seen: bit 1 for v and bit 2 for contact, so an input with both
        // ends at 3.
        int index = 0;
        Contact contact = null;
        while (loop) {
            // Elements may arrive in any order, and -1 marks the end of the structure.
            int elementIndex = input.decodeElementIndex(desc);
            switch (elementIndex) {
                case -1:
                    loop = false;
                    break;
                case 0:
                    version = input.decodeIntElement(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    // Passes the contact decoded so far as the previous value.
                    contact = (Contact) input.decodeSerializableElement(desc, 1, ContactJsonSerializer.INSTANCE, contact);
                    index |= 2;
                    break;
                default:
                    // Any index beyond the two declared elements goes to Checks.throwUnknownIndex,
                    // and deserialize then returns null.
                    Checks.throwUnknownIndex(elementIndex);
                    return null;
            }
        }
        input.endStructure(desc);
        // The mask tells the constructor which fields were absent. Version stays 0 and contact
        // stays null when missing.
        return new MergeBaseEnvelope(index, version, contact);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, ContactJsonSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
