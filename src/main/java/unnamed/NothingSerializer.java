package unnamed;

/**
 * Serializer for a type with no values: serialize and deserialize always throw, and only the
 * descriptor is usable.
 */
public final class NothingSerializer implements ClassRef {
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        throw new SerializationError("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        throw new SerializationError("'kotlin.Nothing' does not have instances");
    }

    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;
}
