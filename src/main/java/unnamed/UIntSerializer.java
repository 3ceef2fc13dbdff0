/*
 * Serializes an unsigned-int wrapper as an inline int under a descriptor named kotlin.UInt.
 * serialize writes UIntValue.value through the inline encoder, and deserialize reads an int back
 * into a new UIntValue, so the raw bits round-trip unchanged.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final ArrayKeyedDescriptor descriptor;

    public final Object deserialize(Decoder decoder) {
        return new UIntValue(decoder.decodeInline(descriptor).decodeInt());
    }

    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object value) {
        // Any value that is not a UIntValue throws ClassCastException here.
        int raw = ((UIntValue) value).value;
        encoder.encodeInline(descriptor).encodeInt(raw);
    }

    static {
        // Built once when the class initializes, wrapping the int serializer's descriptor.
        descriptor = SharedHelpers.createInlineDescriptor(IntValueSerializer.INSTANCE, "kotlin.UInt");
    }
}
