package unnamed;

/**
 * Serializes kotlin.UShort as an inline short.
 */
public final class UnsignedShortSerializer implements ClassRef {
    public static final UnsignedShortSerializer INSTANCE = new UnsignedShortSerializer();
    public static final ArrayKeyedDescriptor descriptor = SharedHelpers.inlineDescriptor(ShortCodec.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // The 16 bits pass through unchanged in both directions, so 65535 travels as the short -1.
        short raw = decoder.decodeInline(descriptor).decodeShort();
        return new UnsignedShort(raw);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        short raw = ((UnsignedShort) value).value;
        encoder.encodeInline(descriptor).encodeShort(raw);
    }
}
