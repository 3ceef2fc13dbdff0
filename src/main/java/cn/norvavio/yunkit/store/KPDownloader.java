/*
 * Downloads a KP-stored file into a local file block by block, resuming from whatever bytes the
 * file already holds. download opens the destination in synchronous write mode and records success
 * or failure events. _download walks the blocks with one file pointer, hashing blocks already
 * present with SHA-1 to skip verified ones. downloadBlock fetches the rest over HTTP with a Range
 * header, RC4-decrypts, writes and syncs each buffer, then compares the block's SHA-1 with the
 * expected one. Progress goes through one listener, and a false return from it cancels the
 * download.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunHttpIOException;
import cn.norvavio.yunkit.model.qing.KPDownloadBlockInfo;
import cn.norvavio.yunkit.model.qing.KPDownloadBlocksInfo;
import cn.norvavio.yunkit.util.RC4;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.YunRequest;
import unnamed.ThrowHelper;

public class KPDownloader extends ApiRequest {
    /**
     * The resume arithmetic maps the existing file length to a block index and in-block offset by
     * dividing by this value.
     */
    private static final int BLOCK_SIZE = 4*1024*1024;
    private static final int MAX_BUFFER_SIZE = 8192;

    private static void _download(KPDownloadBlocksInfo blocksInfo, RandomAccessFile fp, long size,
                                  ProgressListener listener)
        throws YunException
    {
        long totalSize = blocksInfo.getSize();
        // Existing bytes beyond the total size are not counted; e.g. a 9 MiB partial file gives
        // blockIndex 2 and blockOffset 1 MiB, so blocks 0 and 1 are checked and block 2 resumes at
        // 1 MiB.
        long dstSize = Math.min(size, totalSize);
        String secureKey = blocksInfo.secure_key;
        int blockIndex = (int)(dstSize / BLOCK_SIZE);
        int blockOffset = (int)(dstSize % BLOCK_SIZE);
        long totalDownload = 0;

        try {
            int numBlock = blocksInfo.getBlockCount();

            for (int i = 0; i < numBlock; i++) {
                KPDownloadBlockInfo blockInfo = blocksInfo.getBlock(i);
                int blockSize = (int) blockInfo.size;
                // Each block's progress is shifted by the bytes already counted, so the listener
                // sees file-wide totals.
                ProgressListener.Offset offset = listener != null ?
                        new ProgressListener.Offset(listener, totalDownload, totalSize) : null;

                // The pointer is at this block's start because each earlier iteration read or
                // wrote exactly one whole block.
                long fpPos = fp.getFilePointer();

                // Blocks wholly before the resume point are hashed; a mismatch rewinds to the
                // block start and lowers blockIndex to i, so this and every later block are
                // downloaded rather than validated.
                if (i < blockIndex) { // validate
                    if (validateBlock(fp, blockInfo)) {
                        progress(offset, blockSize, blockSize);
                        totalDownload += blockSize;
                        continue;
                    } else {
                        fp.seek(fpPos);
                        blockIndex = i;
                        blockOffset = 0;
                    }
                }

                boolean download = downloadBlock(fp, blockInfo,
                        blockOffset, secureKey, offset);

                if (!download) {
                    // A partial block that fails the check is fetched once more from its start; a
                    // block begun at zero gets no second try.
                    if (blockOffset != 0) { // try again
                        fp.seek(fpPos);
                        download = downloadBlock(fp, blockInfo, 0, secureKey, offset);
                    }
                }

                if (!download) {
                    throw new YunException("block sha1 mismatch!");
                }

                totalDownload += blockSize;
                blockOffset = 0;
            }

            // Truncates anything past the last block, such as leftover bytes from an older, larger
            // file.
            fp.setLength(totalDownload);
        } catch (IOException e) {
            throw new YunHttpIOException(e);
        }
    }

    private static MessageDigest _getSha1(RandomAccessFile fp, long size)
        throws YunException
    {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] buf = new byte[MAX_BUFFER_SIZE];

            // Hashes up to size bytes from the current position, advancing the pointer; it stops
            // early at end of file, so a short file yields a digest over fewer bytes that will not
            // match.
            while (size > 0) {
                int read = fp.read(buf, 0, (int)Math.min(size, buf.length));
                if (-1 == read) {
                    break;
                }

                size -= read;
                md.update(buf, 0, read);
            }

            return md;
        } catch (NoSuchAlgorithmException e) {
            ThrowHelper.throwYunException(e);
            return null;
        } catch (IOException e) {
            throw new YunHttpIOException(e);
        }
    }

    public static void download(KPDownloadBlocksInfo info, File dstFile, String user,
                                ProgressListener listener) throws YunException {
        long dstSize = dstFile.length();
        long start = System.currentTimeMillis();
        // An empty or absent file starts from zero and is flagged as not resumed.
        boolean resume = dstFile.length() > 0;
        RandomAccessFile fp = null;

        try {
            // Mode rwd writes content synchronously to the device and creates the file if it is
            // missing.
            fp = new RandomAccessFile(dstFile, "rwd");
            _download(info, fp, dstSize, listener);
            YunEventRecord.downloadFileSuccess(null, dstFile, user,
                    start, resume, listener == null ? false : listener.speedLimited(), Util.hasProxy());
        } catch (FileNotFoundException e) {
            // A file that cannot be opened is rethrown without a failure event.
            throw new YunException(e);
        } catch (YunException e) {
            boolean speedLimited = listener == null ? false : listener.speedLimited();
            // The failure record names the host of block 0's first URL.
            String fromAddr = Util.getHostFromUrl(info.getBlock(0).urls.get(0));
            YunEventRecord.downloadFileFail(null, dstFile, user, e, fromAddr, start, resume, speedLimited, Util.hasProxy());
            throw e;
        } finally {
            Util.silentlyClose(fp);
        }
    }

    private static boolean downloadBlock(RandomAccessFile fp, KPDownloadBlockInfo blockInfo,
                                         long offset, String secureKey, ProgressListener listener)
        throws YunException
    {
        // Hashes the bytes already on disk for this block first, so once the rest is appended the
        // digest covers the whole block; with offset 0 nothing is read.
        MessageDigest md = _getSha1(fp, offset);

        // If the block is already complete on disk, no request is made and the result rests on the
        // existing bytes alone.
        if (offset < blockInfo.size) {
            YunRequest request = new YunRequest();
            request.setUrl(blockInfo.urls.get(0));
            request.timeoutConfig.apiAlias = "kpDownloadBlock";
            // An open-ended range asks for the block from offset to its end.
            String range = "bytes=" + Long.toString(offset) + "-";
            request.headers.put("Range", range);
            request.method = "Get";

            InputStream stream = null;
            try {
                stream = request.execute2().httpResponse.bodyByteStream();

                // The cipher is keyed once per request and runs on across all buffers of the
                // response.
                RC4 rc4 = new RC4();
                rc4.makeKey(Util.hexStringToByteArray(secureKey));

                byte buf[] = new byte[MAX_BUFFER_SIZE];

                int read;
                long done = offset;
                while ((read = stream.read(buf)) != -1) {
                    rc4.genRC4(buf, 0, read, buf, 0);
                    fp.write(buf, 0, read);
                    // Each buffer is synced before the next read, so the bytes on disk are the
                    // ones a later resume will hash.
                    fp.getFD().sync();
                    md.update(buf, 0, read);
                    done += read;
                    progress(listener, done, blockInfo.size);
                }

                request.notifySuccess();
            } catch (YunCancelException e) {
                throw e;
            } catch (Exception e) {
                YunException ye = new YunException(e);
                request.notifyError(ye);
                throw ye;
            } finally {
                Util.silentlyClose(stream);
            }
        }

        String sha1 = Util.byteArrayToHexString(md.digest());
        return sha1.equalsIgnoreCase(blockInfo.sha1);
    }

    private static String getSha1(RandomAccessFile fp, long size) throws YunException {
        MessageDigest md = _getSha1(fp, size);
        return Util.byteArrayToHexString(md.digest());
    }

    private static void progress(ProgressListener listener, long total, long size)
        throws YunException
    {
        // A null listener never cancels.
        if (listener != null && !listener.onProgress(total, size)) {
            throw new YunCancelException("download request is canceled.");
        }
    }

    private static boolean validateBlock(RandomAccessFile fp, KPDownloadBlockInfo blockInfo) {
        try {
            String sha1 = getSha1(fp, blockInfo.size);
            return sha1.equalsIgnoreCase(blockInfo.sha1);
        } catch (Exception ignore) {
            return false;
        }
    }
}
