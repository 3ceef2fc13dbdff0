package unnamed;

/**
 * Encrypting or decrypting a request of an encrypted endpoint failed.
 */
public class EncryptionException extends Exception {
    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
