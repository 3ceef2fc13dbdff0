package unnamed;

/**
 * Base64 or Base64URL text to be decoded with decode().
 */
public final class EncodedBase extends Base64Value {
    public EncodedBase(String encoded) {
        super(encoded);
    }
}
