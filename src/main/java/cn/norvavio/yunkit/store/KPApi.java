/*
 * Uploads a local file to the KP store block by block. uploadImp splits the file into 4 MiB
 * blocks, and uploadBlock streams each block in 64 KiB chunks. Each chunk is RC4-encrypted with
 * the server-supplied secure key, tagged with a CRC32, and posted by uploadChunk to the first node
 * URL. A KPUploadState carries the running file offset, the upload id returned between chunks of
 * one block, and the commit metas gathered per block, which upload returns in block order. The
 * input stream is read strictly in sequence, so blocks go out in order, and upload wraps the run
 * with success or failure event records.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunHttpIOException;
import cn.norvavio.yunkit.model.qing.KPUploadBlocksInfo;
import cn.norvavio.yunkit.model.store.KuaiPan.KPUploadState;
import cn.norvavio.yunkit.util.RC4;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.YunRequestBody;
import unnamed.UrlBuilder;
import unnamed.ThrowHelper;

public class KPApi extends ApiRequest {
    /**
     * Bytes per chunk request; a full 4 MiB block therefore takes 64 chunk requests, and the last
     * block's final chunk may be shorter.
     */
    private static final int CHUNK_SIZE = 64*1024;
    /**
     * Block size used to split the file; e.g. a 10 MiB file is sent as blocks of 4, 4 and 2 MiB.
     */
    private static final int BLOCK_SIZE = 4*1024*1024;

    /**
     * 计算上传chunk的CRC32校验码
     *
     * @param data 数据块
     * @param offset 数据在数据块中的偏移
     * @param length 数据的长度
     */
    private static String computeCRC32(byte[] data, int offset, int length) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, length);
        // The unsigned CRC value is cast to a signed int before formatting, so checksums at or
        // above 2^31 come out negative, e.g. 0xFFFFFFFF is sent as "-1".
        return Integer.toString((int)crc32.getValue());
    }

    /**
     * 使用RC4加密数据块
     *
     * @param keyData 密钥
     * @param data 要加密数据块
     * @param offset 数据在数据块中的偏移
     * @param length 数据的长度
     */
    private static void encryptByRC4(byte[] keyData, byte[] data, int offset,
                                     int length) throws YunException {
        // A fresh cipher is keyed on every call, so each chunk is encrypted from the start of the
        // keystream rather than continuing from the previous chunk.
        RC4 rc4 = new RC4();

        try {
            rc4.makeKey(keyData);
            // Encrypts in place: input and output are the same array and offset, so the caller's
            // buffer holds ciphertext afterwards.
            rc4.genRC4(data, offset, length, data, offset);
        } catch (InvalidKeyException e) {
            ThrowHelper.throwYunException(e);
        }
    }

    /**
     * 上传一个块
     *
     * @param uploadInfo 上传信息
     * @param istream 文件数据读取接口
     * @param status 上传状态
     * @param index 块索引
     * @param chunkStart 块的长度
     * @param offset 上传的起始位置
     * @param listener 该文件块上传进度监听类
     * @return 块的commit_meta
     * @throws YunException
     *             上传失败时抛出此异常
     */
    private String uploadBlock(final KPUploadBlocksInfo uploadInfo,
                               final InputStream istream, KPUploadState status, final int index,
                               int chunkStart, int offset, ProgressListener listener) throws YunException {
        byte[] mBuffer = new byte[CHUNK_SIZE];
        // An offset inside a chunk is rounded down to the chunk boundary so the chunk is sent
        // whole; e.g. offset 70000 gives localOffset 4464 and restarts at 65536, and the state's
        // file position is moved back by the same 4464 bytes.
        int localOffset = offset % CHUNK_SIZE;
        offset = offset - localOffset;
        long currentPos = status.getOffset() - localOffset;
        // Bytes still to send in this block, since chunkStart holds the block's length; a value of
        // 0 skips the loop and the method returns null.
        int blockSize = chunkStart - offset;

        while (blockSize > 0) {
            int read = Math.min(CHUNK_SIZE, blockSize);

            int archor = offset;
            // Per-chunk progress is shifted by the chunk's start inside the block; uploadImp
            // passes no listener, so this stays null there.
            ProgressListener.Offset localListener = listener != null ? new ProgressListener.Offset(
                    listener, archor, chunkStart) : null;

            try {
                // A short read is treated as an I/O failure because the posted length and CRC must
                // cover exactly one full chunk.
                if (istream.read(mBuffer, 0, read) != read) {
                    throw new IOException("can not read a chunk");
                }
            } catch (IOException e) {
                throw new YunHttpIOException(e);
            }

            blockSize -= read;
            // Encryption happens before the checksum, so the CRC covers the bytes actually sent.
            encryptByRC4(Util.hexStringToByteArray(uploadInfo.secure_key),
                    mBuffer, 0, read);
            String crc32 = computeCRC32(mBuffer, 0, read);

            ChunkUploadResult result = uploadChunk(uploadInfo, index, mBuffer,
                    read, crc32, offset, status.getUploadId(), localListener);
            // BLOCK_COMPLETED ends the block at once; CONTINUE_UPLOAD keeps the upload id that
            // later chunks of this block must quote; any other stat aborts the whole upload.
            if (result.isComplete()) {
                String lastMeta = result.commit_meta;
                status.setOffset(currentPos + read);
                return lastMeta;
            } else if (result.needContinue()) {
                status.setUploadId(result.upload_id);
                offset += read;
                currentPos += read;
                status.setOffset(currentPos);
            } else {
                throw new YunException("kss upload chunk fail, stat:" + result.stat);
            }
        }

        // Reached only when no chunk reports completion, e.g. when the block length is zero.
        return null;
    }

    private ChunkUploadResult uploadChunk(KPUploadBlocksInfo uploadInfo, int index,
                                          byte[] buffer, int size,
                                          String crc32, int offset, String uploadId, ProgressListener listener)
        throws YunException {

        String url;
        {
            // Every chunk goes to the first node URL; chunk_pos is the chunk's offset inside the
            // block and body_sum its CRC32.
            UrlBuilder urlBuilder = new UrlBuilder();
            urlBuilder.baseUrl = uploadInfo.node_urls.get(0);
            urlBuilder.path = "upload_block_chunk";
            urlBuilder.addIntParam(offset, "chunk_pos");
            urlBuilder.addParam("body_sum", crc32);
            // The first chunk of a block identifies the file and block by their metas; later
            // chunks refer to the server session by the upload id returned with CONTINUE_UPLOAD.
            if (offset == 0) {
                urlBuilder.addParam("file_meta", uploadInfo.file_meta);
                urlBuilder.addParam("block_meta", uploadInfo.getBlock(index).block_meta);
            } else {
                urlBuilder.addParam("upload_id", uploadId);
            }
            url = urlBuilder.build();
        }

        // Copies only the filled part because the 64 KiB buffer is reused and the final chunk may
        // be shorter.
        byte[] data = new byte[size];
        System.arraycopy(buffer, 0, data, 0, size);
        YunRequestBody body = new YunRequestBody("application/octet-stream", data);

        YunRequest request = new YunRequest();
        request.timeoutConfig.apiAlias = "kpUploadChunk";
        request.setUrl(url);
        request.headers.put("Content-Type", "application/octet-stream");
        request.post(body);

        try {
            return new ChunkUploadResult(execute(request));
        } catch (JSONException e) {
            ThrowHelper.throwYunException(e);
            // A return is still needed because the compiler does not treat the helper call as
            // ending the method.
            return null;
        }
    }

	private String[] uploadImp(KPUploadBlocksInfo uploadInfo, File src, ProgressListener listener) throws YunException {
        long fileLength = src.length();
		FileInputStream istream;
		try {
			istream = new FileInputStream(src);
		} catch (FileNotFoundException e1) {
			ThrowHelper.throwYunException(e1);
			return null;
		}
        try {
        // Fresh state per call, so each upload starts at offset zero with no commit metas.
        KPUploadState status = new KPUploadState();

        if (listener != null)
            listener.onProgress(0, src.length());

        long startOffset = 0;
        int blockIndex = 0;
        int blockCount = uploadInfo.getBlockCount();
        // Loops over the server's block count, not a count derived from the file size; a block
        // past the end of the file gets length 0, sends nothing and adds no commit meta.
        while (blockIndex < blockCount) {
            int blockLength = (int) Math.min(BLOCK_SIZE, fileLength
                    - startOffset);
            if (blockLength > 0) {
                // Offset 0 sends the block from its first chunk, and no per-chunk listener is
                // passed, so progress is reported only between blocks.
                String lastMeta = uploadBlock(uploadInfo, istream, status, blockIndex,
                        blockLength, 0, null);
                status.addCommitMeta(lastMeta);
            }

            startOffset += blockLength;
            // Sets the state to the block boundary so it matches the file position after each
            // block.
            status.setOffset(startOffset);
            blockIndex++;

            // A false return from the listener after any block cancels the upload.
            if (listener != null
                    && !listener.onProgress(startOffset, src.length())) {
                throw new YunCancelException("upload request is cancelled.");
            }
        }

        if (listener != null)
            listener.onProgress(src.length(), src.length());

        return status.getCommitMetas();
        } finally {
            // Close errors are ignored so they cannot replace the upload's own result or
            // exception.
            try {
                istream.close();
            } catch (IOException e) {
            }
        }
    }

    public String[] upload(KPUploadBlocksInfo uploadInfo, File src, ProgressListener listener) throws YunException {
        long start = System.currentTimeMillis();
		try {
			String[] metas = uploadImp(uploadInfo, src, listener);
            // Events are recorded under the store name kp with the start time of the call.
            YunEventRecord.uploadFileSuccess(src, "kp", start, false, Util.hasProxy(), 0);
            return metas;
		} catch (YunException e) {
            // The failure record names the host of the first node URL, or an empty host when the
            // list is empty; the exception is then rethrown.
            String fromAddr = "";
            if (uploadInfo.node_urls.size() > 0)
                fromAddr = Util.getHostFromUrl(uploadInfo.node_urls.get(0));
            YunEventRecord.uploadFileFail(src, "kp", e, fromAddr, start, false, Util.hasProxy(), 0);
			throw e;
		}
    }

    /**
     * Parsed reply of one chunk request; only the fields that match stat are filled, the rest keep
     * their defaults.
     */
    public static class ChunkUploadResult {
        public String stat;

        public String commit_meta;

        public long next_pos;
        public long left_bytes;
        public String upload_id;

        public ChunkUploadResult(JSONObject jsonObject) throws JSONException {
            stat = jsonObject.getString("stat");
            // A missing commit_meta on completion, or a missing continuation field on
            // CONTINUE_UPLOAD, raises JSONException.
            if (isComplete()) {
                commit_meta = jsonObject.getString("commit_meta");
            } else if ("CONTINUE_UPLOAD".equalsIgnoreCase(stat)) {
                next_pos = jsonObject.getLong("next_pos");
                left_bytes = jsonObject.getLong("left_bytes");
                upload_id = jsonObject.getString("upload_id");
            }
        }

        public boolean isComplete() {
            return "BLOCK_COMPLETED".equalsIgnoreCase(stat);
        }

        public boolean needContinue() {
            return "CONTINUE_UPLOAD".equalsIgnoreCase(stat);
        }

        /**
         * Success means either the block is finished or the server expects more chunks.
         */
        public boolean isSuccess() {
            return isComplete() || needContinue();
        }

        /**
         * Lists the error stats a caller may treat as transient: a corrupted chunk and storage
         * request errors or failures.
         */
        public boolean shouldRetry() {
            return "ERR_CHUNK_CORRUPTED".equalsIgnoreCase(stat)
                    || "ERR_STORAGE_REQUEST_ERROR".equalsIgnoreCase(stat)
                    || "ERR_STORAGE_REQUEST_FAILED".equalsIgnoreCase(stat);
        }
    }

}
