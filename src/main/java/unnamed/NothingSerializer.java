/*
 * Serializer for kotlin.Nothing, a type with no values: serialize and deserialize throw
 * SerializationError on every call, and the descriptor is the shared NothingDescriptor singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class NothingSerializer implements KSerializer {
    /**
     * One shared instance is enough, since the serializer holds no state.
     */
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    @Override
    public final void serialize(Encoder encoder, Object value) {
        throw new SerializationError("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new SerializationError("'kotlin.Nothing' does not have instances");
    }

    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;
}
