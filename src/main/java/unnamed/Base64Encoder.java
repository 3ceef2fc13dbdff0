package unnamed;

import java.util.Base64;

/**
 * Base64 text of bytes, standard alphabet with padding, as object-store signatures use it.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
