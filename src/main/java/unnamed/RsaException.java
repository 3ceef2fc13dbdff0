package unnamed;

public class RsaException extends EncryptionException {
    public RsaException(Throwable cause) {
        super(cause);
    }
}
