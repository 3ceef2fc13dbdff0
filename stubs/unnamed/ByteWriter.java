// Stand-in for a class-file writer's byte buffer (ASM's ByteVector): big-endian, growable.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ByteWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public ByteWriter putShort(int value) {
        out.write(value >>> 8);
        out.write(value);
        return this;
    }

    public ByteWriter putInt(int value) {
        putShort(value >>> 16);
        return putShort(value);
    }
}
