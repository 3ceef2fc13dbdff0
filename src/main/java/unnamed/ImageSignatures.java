package unnamed;

import java.util.Arrays;
import java.util.List;

/** Image types told apart by their leading bytes; describe() gives the MIME type. */
public final class ImageSignatures {
    public static final List<ChunkValidator> KNOWN = Arrays.asList(
            new Signature("image/png", 0, 0x89, 'P', 'N', 'G'),
            new Signature("image/jpeg", 0, 0xFF, 0xD8, 0xFF),
            new Signature("image/gif", 0, 'G', 'I', 'F', '8'),
            new Signature("image/webp", 8, 'W', 'E', 'B', 'P'),
            new Signature("image/bmp", 0, 'B', 'M'));

    private ImageSignatures() {
    }

    static final class Signature implements ChunkValidator {
        private final String mimeType;
        private final int offset;
        private final int[] magic;

        Signature(String mimeType, int offset, int... magic) {
            this.mimeType = mimeType;
            this.offset = offset;
            this.magic = magic;
        }

        @Override
        public boolean accept(byte[] data) {
            if (data.length < offset + magic.length) {
                return false;
            }
            for (int i = 0; i < magic.length; i++) {
                if ((data[offset + i] & 0xFF) != magic[i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String describe() {
            return mimeType;
        }
    }
}
