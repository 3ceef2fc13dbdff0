package unnamed;

public class AesException extends EncryptionException {
    public AesException(Throwable cause) {
        super(cause);
    }
}
