/*
 * Produces Base64 text without padding from strings or bytes, or wraps strings unchanged.
 * encodeString and encodeUtf8 turn text into UTF-8 bytes for encodeBytes, which maps every three
 * bytes to four alphabet characters and a shorter tail to two or three. The constructor and
 * fromNullableString store their string as given, both as text and as the Base64Value value, and
 * equals compares that value.
 */
package unnamed;

public final class EncodedText extends Base64Value {
    public final String text;

    public EncodedText(String raw) {
        super(raw);
        this.text = raw;
    }

    /**
     * text must be non-null, because getBytes on null throws NullPointerException.
     */
    public static EncodedText encodeString(String text) {
        return encodeUtf8(text);
    }

    /**
     * Wraps text that is already encoded, for decoding.
     */
    public static EncodedBase from(String encoded) {
        return new EncodedBase(encoded);
    }

    public static EncodedText encodeUtf8(String text) {
        return encodeBytes(text.getBytes(Charsets.UTF_8));
    }

    // Base64-encodes the bytes without padding characters.
    public static EncodedText encodeBytes(byte[] src) {
        int low = 0;
        // A null array counts as empty and yields an empty string.
        int srcLen = src != null ? src.length : 0;
        String base64String;
        if (srcLen == 0) {
            base64String = "";
        } else {
            int groups = srcLen / 3;
            int currentWorkingIndex = groups * 3;
            int encodedLength;
            if (srcLen == 0) {
                encodedLength = 0;
            } else {
                // Four characters per full group, plus rest+1 for a tail. e.g. 5 bytes give 1
                // group and rest 2, so 4+3 = 7 characters, and 1 byte gives 2.
                encodedLength = groups << 2;
                int rest = srcLen % 3;
                if (rest != 0) {
                    encodedLength = encodedLength + rest + 1;
                }
            }
            byte[] dest = new byte[encodedLength];
            int index = 0;
            int destIndex = 0;
            while (index < currentWorkingIndex) {
                // Packs three bytes into 24 bits, each masked to 0..255 so sign extension cannot
                // set high bits; four 6-bit slices then index the alphabet.
                int currentTriplet = ((src[index] & 255) << 16) | ((src[index + 1] & 255) << 8) | (src[index + 2] & 255);
                index += 3;
                dest[destIndex] = Base64Alphabet.charAt((currentTriplet >>> 18) & 63);
                dest[destIndex + 1] = Base64Alphabet.charAt((currentTriplet >>> 12) & 63);
                dest[destIndex + 2] = Base64Alphabet.charAt((currentTriplet >>> 6) & 63);
                dest[destIndex + 3] = Base64Alphabet.charAt(currentTriplet & 63);
                destIndex += 4;
            }
            int biLeft = srcLen - currentWorkingIndex;
            if (biLeft > 0) {
                // The tail's first byte is shifted to bits 10..17 and a second byte to bits 2..9.
                // Bits 12 and up then give the first byte's top six bits, and the next slices
                // carry the rest, filled out with zero bits.
                int i2 = (src[currentWorkingIndex] & 255) << 10;
                if (biLeft == 2) {
                    low = (src[srcLen - 1] & 255) << 2;
                }
                int i = i2 | low;
                if (biLeft == 2) {
                    dest[encodedLength - 3] = Base64Alphabet.charAt(i >> 12);
                    dest[encodedLength - 2] = Base64Alphabet.charAt((i >>> 6) & 63);
                    dest[encodedLength - 1] = Base64Alphabet.charAt(i & 63);
                } else {
                    dest[encodedLength - 2] = Base64Alphabet.charAt(i >> 12);
                    dest[encodedLength - 1] = Base64Alphabet.charAt((i >>> 6) & 63);
                }
            }
            base64String = new String(dest, Charsets.UTF_8);
        }
        return new EncodedText(base64String);
    }

    public static EncodedText fromNullableString(String str) {
        if (str == null) {
            return null;
        }
        return new EncodedText(str);
    }

    @Override
    public boolean equals(Object other) {
        String s;
        if (!(other instanceof EncodedText)) {
            return false;
        }
        s = ((Base64Value) other).value;
        // Only EncodedText instances match, though the value field is read through Base64Value.
        return (this.value.equals(s));
    }
}
