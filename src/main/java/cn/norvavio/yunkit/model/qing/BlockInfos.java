/*
 * Splits a byte stream into fixed 4 MiB blocks. It records a SHA-1, an MD5 and the size of each
 * block in a JSON array, plus a SHA-1 of the whole stream as hex. parseFile and parseStream are
 * the entry points. A negative total size reads to end of stream, while any other size reads at
 * most that many bytes. toJson and fromJson round-trip the same two keys, "sha1" and "blocks".
 * Digest or IO failures return null rather than throwing.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockInfos extends YunData {

    private static final long serialVersionUID = 294890102469536971L;

    /**
     * 4 * 1024 * 1024 = 4194304 bytes per block; only the last block may be shorter.
     */
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;
    /**
     * 8 KiB divides the block size evenly, so 512 full reads fill one block.
     */
    private static final int BUF_SIZE = 8 * 1024;

    private JSONArray blocks;
    private String sha1;

    private BlockInfos() {
        super();
        this.blocks = new JSONArray();
    }

    /**
     * Stops after totalSize bytes or at end of stream, whichever comes first. Example: totalSize
     * 5242880 yields one block of 4194304 bytes and a final block of 1048576.
     */
    private static BlockInfos _parsePartialStream(InputStream fin, long totalSize) {
        try {
            BlockInfos infos = new BlockInfos();
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            // digest() resets a MessageDigest, so sub_sha1 and md5 restart for each block, while
            // sha1 keeps accumulating over the whole stream.
            MessageDigest sub_sha1 = MessageDigest.getInstance("SHA-1");
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[BUF_SIZE];
            int sub_len = 0;
            long remain = totalSize;
            int len = 0;
            // Each read is capped by the bytes remaining, the buffer size and the room left in the
            // current block. A read therefore never crosses a block boundary, and the int cast is
            // bounded by BUF_SIZE.
            while (remain > 0 && (-1 != (len = fin.read(buf, 0, (int) Math.min(remain, Math.min(BUF_SIZE, BLOCK_SIZE - sub_len)))))) {
                remain -= len;
                sha1.update(buf, 0, len);
                sub_sha1.update(buf, 0, len);
                md5.update(buf, 0, len);
                sub_len += len;
                // The exact equality holds because the read cap never lets sub_len pass
                // BLOCK_SIZE.
                if (BLOCK_SIZE == sub_len) {
                    byte[] subs_digest = sub_sha1.digest();
                    byte[] md5_digest = md5.digest();
                    infos.addBlock(subs_digest, md5_digest, sub_len);
                    sub_len = 0;
                }
            }
            // Emits the trailing short block. An empty stream yields no blocks, only the
            // whole-stream SHA-1 of zero bytes.
            if (0 != sub_len) {
                byte[] subs_digest = sub_sha1.digest();
                byte[] md5_digest = md5.digest();
                infos.addBlock(subs_digest, md5_digest, sub_len);
            }
            infos.setSha1(sha1.digest());
            return infos;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Same per-block logic as _parsePartialStream, but reads until the stream returns -1.
     */
    private static BlockInfos _parseTotalStream(InputStream fin) {
        try {
            BlockInfos infos = new BlockInfos();
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            MessageDigest sub_sha1 = MessageDigest.getInstance("SHA-1");
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[BUF_SIZE];
            int sub_len = 0;
            int len = 0;
            while (-1 != (len = fin.read(buf, 0, Math.min(BUF_SIZE, BLOCK_SIZE - sub_len)))) {
                sha1.update(buf, 0, len);
                sub_sha1.update(buf, 0, len);
                md5.update(buf, 0, len);
                sub_len += len;
                if (BLOCK_SIZE == sub_len) {
                    byte[] subs_digest = sub_sha1.digest();
                    byte[] md5_digest = md5.digest();
                    infos.addBlock(subs_digest, md5_digest, sub_len);
                    sub_len = 0;
                }
            }
            if (0 != sub_len) {
                byte[] subs_digest = sub_sha1.digest();
                byte[] md5_digest = md5.digest();
                infos.addBlock(subs_digest, md5_digest, sub_len);
            }
            infos.setSha1(sha1.digest());
            return infos;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stores the digests as hex strings through Codec, alongside the byte count of the block.
     */
    private void addBlock(byte[] sha1, byte[] md5, int size) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sha1", Codec.byteArrayToHexString(sha1));
            jsonObject.put("md5", Codec.byteArrayToHexString(md5));
            jsonObject.put("size", size);
            this.blocks.put(jsonObject);

        } catch (JSONException e) {}
    }

    /**
     * Takes the "blocks" array as given without checking its entries, and throws if either key is
     * missing.
     */
    public static BlockInfos fromJson(String json) throws JSONException {
        BlockInfos infos = new BlockInfos();
        JSONObject jsonObject = new JSONObject(json);
        infos.blocks = jsonObject.getJSONArray("blocks");
        infos.sha1 = jsonObject.getString("sha1");
        return infos;
    }

    /**
     * Passes the file length, so the bounded reader is used. A missing file returns null, and the
     * stream is closed in every case.
     */
    public static BlockInfos parseFile(File file) {
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            return parseStream(fin, file.length());
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            FileUtil.silentlyClose(fin);
        }
    }

    public static BlockInfos parseStream(InputStream stream, long totalSize) {
        if (totalSize < 0) {
            return _parseTotalStream(stream);
        } else {
            return _parsePartialStream(stream, totalSize);
        }
    }

    private void setSha1(byte[] sha1) {
        this.sha1 = Codec.byteArrayToHexString(sha1);
    }

    /**
     * Returns the internal array itself, so changes made by a caller alter this object and its
     * later toJson output.
     */
    public JSONArray getBlocks() {
        return this.blocks;
    }

    public String getSha1() {
        return this.sha1;
    }

    public String toJson() {
        JSONObject object = new JSONObject();

        try {
            object.put("sha1", this.sha1);
            object.put("blocks", this.blocks);
        } catch (JSONException e) {}

        return object.toString();
    }

}
