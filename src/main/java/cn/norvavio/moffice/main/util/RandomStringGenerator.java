/*
 * Makes a verifier string from secure random bytes and a challenge string from the SHA-256 digest
 * of the verifier's UTF-8 bytes, both passed through EncodedText.encodeBytes.
 */
package cn.norvavio.moffice.main.util;

import java.security.MessageDigest;
import java.security.SecureRandom;

import kotlin.text.Charsets;
import unnamed.EncodedText;

public final class RandomStringGenerator {
    public static final RandomStringGenerator INSTANCE = new RandomStringGenerator();

    private RandomStringGenerator() {
    }

    /**
     * length counts random bytes, not output characters; the encoded string's length depends on
     * the encoder. A negative length throws NegativeArraySizeException.
     */
    public final String generateCodeVerifier(int length) {
        byte[] randomBytes = new byte[length];
        new SecureRandom().nextBytes(randomBytes);
        return EncodedText.encodeBytes(randomBytes).value;
    }

    public final String generateCodeChallenge(String codeVerifier) {
        try {
            // Despite its name, this holds the input bytes; the actual digest is computed on the
            // next line but one.
            byte[] digest = codeVerifier.getBytes(Charsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return EncodedText.encodeBytes(md.digest(digest)).value;
        } catch (Throwable e) {
            // sneakyThrow never returns normally; the throw statement only satisfies the compiler,
            // so the original Throwable escapes with its own type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is thrown without any check.
        throw (T) thrown;
    }
}
