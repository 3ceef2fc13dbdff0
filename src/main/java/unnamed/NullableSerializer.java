/*
 * Makes a kotlinx.serialization serializer accept null: null is written as a null mark, and other
 * values go through the wrapped serializer. Decoding reads that mark first, and the descriptor
 * wraps the inner serializer's descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class NullableSerializer implements KSerializer {

    public final NullableDescriptor descriptor;
    public final KSerializer serializer;

    public NullableSerializer(KSerializer serializer) {
        this.serializer = serializer;
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // decodeNotNullMark tells whether a value follows; when it does not, null is returned and
        // nothing more is read.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue(this.serializer);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; two wrappers are equal when their inner serializers are
        // equal, and hashCode uses that same inner serializer so the two stay consistent.
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        return StringUtils2.areEqual(this.serializer, ((NullableSerializer) obj).serializer);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        if (obj != null) {
            encoder.encodeSerializableValue(this.serializer, obj);
        } else {
            encoder.encodeNull();
        }
    }
}
