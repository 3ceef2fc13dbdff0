package unnamed;

import java.io.OutputStream;

/**
 * Makes CBOR generators.
 */
public final class CborFactory {
    public CborGenerator b(OutputStream out) {
        return new CborGenerator(out);
    }
}
