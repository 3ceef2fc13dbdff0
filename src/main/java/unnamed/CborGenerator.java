package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A small CBOR writer (RFC 8949) for definite-length maps of integer keys and integer or byte
 * string values. writeContext is the current context; elementCounts, elementCountsPtr and
 * currentRemainingElements are the stack of open map sizes, its depth and the size of the map being
 * written, which callers set when they open a map.
 */
public final class CborGenerator {
    private final OutputStream out;
    public CborContext writeContext = new CborContext(null);
    public int[] elementCounts = new int[10];
    public int elementCountsPtr;
    public int currentRemainingElements = -1;

    public CborGenerator(OutputStream out) {
        this.out = out;
    }

    /**
     * Checks that a value may be written here; a closed generator refuses.
     */
    public void verifyValueWrite(String action) {
        if (writeContext == null) {
            throw new IllegalStateException("Can not " + action + ": generator closed");
        }
    }

    /**
     * Writes a head: the major type bits (0xA0 for a map) with a length or value.
     */
    public void writeLengthMarker(int majorType, long value) {
        try {
            if (value < 24) {
                out.write(majorType | (int) value);
            } else if (value < 0x100) {
                out.write(majorType | 24);
                out.write((int) value);
            } else if (value < 0x10000) {
                out.write(majorType | 25);
                out.write((int) (value >> 8));
                out.write((int) value);
            } else if (value < 0x100000000L) {
                out.write(majorType | 26);
                for (int shift = 24; shift >= 0; shift -= 8) {
                    out.write((int) (value >> shift));
                }
            } else {
                out.write(majorType | 27);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) (value >> shift));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes an integer map key.
     */
    public void writeFieldId(long key) {
        writeInt(key);
    }

    /**
     * Writes an integer value.
     */
    public void writeNumber(int value) {
        writeInt(value);
    }

    private void writeInt(long value) {
        if (value >= 0) {
            writeLengthMarker(0x00, value);
        } else {
            writeLengthMarker(0x20, -1 - value);
        }
    }

    public void writeBinary(byte[] data) {
        writeLengthMarker(0x40, data.length);
        try {
            out.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Closes the map being written; definite-length maps need no end marker.
     */
    public void writeEndObject() {
        if (writeContext.parent == null) {
            throw new IllegalStateException("Current context not an object");
        }
        writeContext = writeContext.parent;
        currentRemainingElements = elementCountsPtr > 0 ? elementCounts[--elementCountsPtr] : -1;
    }

    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
