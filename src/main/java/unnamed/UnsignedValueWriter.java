/*
 * Writes byte, short, int and long values as unsigned decimal text, sending each one through
 * writeText or straight to the Sink, as useAltSink chooses.
 */
package unnamed;

public final class UnsignedValueWriter extends BaseWriter {

    public final boolean useAltSink;
    public UnsignedValueWriter(Sink rawSink, boolean useAltSink) {
        super(rawSink);
        this.useAltSink = useAltSink;
    }

    @Override
    public final void writeByte(byte b) {
        if (this.useAltSink) {
            // Masking with 255 makes a negative byte print as unsigned, so -1 becomes 255; shorts
            // are masked with 65535 the same way.
            writeText(String.valueOf(b & 255));
        } else {
            ((Sink) this.sink).write(String.valueOf(b & 255));
        }
    }

    @Override
    public final void writeInt(int value) {
        if (this.useAltSink) {
            // -1 prints as 4294967295 rather than -1.
            writeText(Integer.toUnsignedString(value));
        } else {
            ((Sink) this.sink).write(Integer.toUnsignedString(value));
        }
    }

    @Override
    public final void writeLong(long value) {
        if (this.useAltSink) {
            writeText(Long.toUnsignedString(value));
        } else {
            ((Sink) this.sink).write(Long.toUnsignedString(value));
        }
    }

    @Override
    public final void writeShort(short s) {
        if (this.useAltSink) {
            writeText(String.valueOf(s & 65535));
        } else {
            ((Sink) this.sink).write(String.valueOf(s & 65535));
        }
    }
}
