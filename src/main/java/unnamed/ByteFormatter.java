package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte for joining; kind 4 writes two lower-case hex digits.
 */
public final class ByteFormatter implements Function1 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", ((Byte) value).byteValue());
    }
}
