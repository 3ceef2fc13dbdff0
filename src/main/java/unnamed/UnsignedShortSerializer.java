/*
 * Serializes UnsignedShort values as inline entries under the descriptor name "kotlin.UShort". The
 * stored short is written and read bit for bit with no conversion, so decoding returns the same 16
 * bits that were encoded.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class UnsignedShortSerializer implements KSerializer {
    public static final UnsignedShortSerializer INSTANCE = new UnsignedShortSerializer();
    public static final ArrayKeyedDescriptor descriptor = SharedHelpers.inlineDescriptor(ShortCodec.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(Decoder decoder) {
        short raw = decoder.decodeInline(descriptor).decodeShort();
        return new UnsignedShort(raw);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any other value type fails this cast with a ClassCastException.
        short raw = ((UnsignedShort) value).value;
        encoder.encodeInline(descriptor).encodeShort(raw);
    }
}
