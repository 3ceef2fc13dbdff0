package unnamed;

import cn.norvavio.yunkit.util.Codec;

import java.security.MessageDigest;

/**
 * One block of a file in a delta upload: where it is, its weak rolling checksum and its bytes.
 */
public final class DataBlock {
    public long index;
    public long offset;
    public int size;
    public long checksum;
    public byte[] data;
    /**
     * Hex digest when known (a block of the server's version); otherwise computed from data.
     */
    public String hash;

    /**
     * MD5 hex of the block's bytes.
     */
    public String digest() {
        if (hash != null) {
            return hash;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (data != null && size > 0) {
                md.update(data, 0, size);
            }
            return Codec.byteArrayToHexString(md.digest());
        } catch (Exception e) {
            return "";
        }
    }
}
