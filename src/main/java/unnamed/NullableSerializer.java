/*
 * Wraps a kotlinx.serialization serializer so that null values can be written and read: serialize
 * and deserialize handle null themselves and delegate each non-null value to the wrapped
 * serializer. The descriptor is the wrapped descriptor marked nullable, built once in the
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.SerialDescriptorForNullable;

public final class NullableSerializer implements KSerializer {
   public final KSerializer valueSerializer;
   public final SerialDescriptorForNullable descriptor;

   public NullableSerializer(KSerializer valueSerializer) {
      this.valueSerializer = valueSerializer;
      this.descriptor = new SerialDescriptorForNullable(valueSerializer.getDescriptor());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Object value;
      // A not-null mark means a full value follows; otherwise the null marker is read for this value.
      if (decoder.decodeNotNullMark()) {
         value = decoder.decodeSerializableValue(this.valueSerializer);
      } else {
         value = decoder.decodeNull();
      }

      return value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && NullableSerializer.class == other.getClass()) {
         NullableSerializer serializer = (NullableSerializer) other;
         return !Intrinsics.areEqual(this.valueSerializer, serializer.valueSerializer) ? false : true;
      } else {
         return false;
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final int hashCode() {
      return this.valueSerializer.hashCode();
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // A null value writes only the null marker, which deserialize reads back when
      // decodeNotNullMark returns false.
      if (value != null) {
         encoder.encodeSerializableValue(this.valueSerializer, value);
      } else {
         encoder.encodeNull();
      }

   }
}
