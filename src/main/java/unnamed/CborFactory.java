/*
 * Each call wraps the given output stream in a new CborGenerator.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Makes CBOR generators.
 */
public final class CborFactory {
    public CborGenerator createGenerator(OutputStream out) {
        return new CborGenerator(out);
    }
}
