/*
 * Builds a binary patch that turns the base file described by a metadata file into the local new
 * file. A weak rolling checksum finds candidate blocks and a per-block digest confirms them. A
 * configured SPI loader takes over the whole job; otherwise the metadata entries and header are
 * read first, and the header supplies the block size. The new file is then scanned byte by byte,
 * and the unmatched byte runs and the matched base blocks are collected in order and written as a
 * patch file beside the new file.
 */
package cn.norvavio.yunkit.io.fcsync;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.spi.FcsyncSpiLoader;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.DiffCheckResult;
import unnamed.StringBuilderHelper;
import unnamed.DataBlock;
import unnamed.ComposeHolder;
import unnamed.CarrierTokenPatchListener;
import unnamed.MetadataFormatException;
import unnamed.MultipartPartFactory;

public class FcsyncPatchProcessor implements PatchProcessor {
    @Override
    public PatchProcessor.Result diffPatch(
            String baseDigest, String fullDigest, File originFile, File newFile
    ) throws IOException {
        // When a loader is configured, its implementation does all the work and nothing below
        // runs.
        FcsyncSpiLoader loader = YunConfig.instance().getFcsyncSpiLoader();
        if (loader != null) {
            return loader.load().diffPatch(baseDigest, fullDigest, originFile, newFile);
        }
        ComposeHolder h = new ComposeHolder(originFile);
        ArrayList<?> entries = null;
        try {
            entries = h.readEntries();
        } catch (IOException | MetadataFormatException e) {
            // the metadata cannot be used
            throw new IOException(e);
        }

        // The header is parsed only when the holder has not already cached it in storage2.
        if (h.storage2 == null) {
            File storage1 = (File) h.storage1;
            RandomAccessFile raf = new RandomAccessFile(storage1, "r");
            FileChannel channel = raf.getChannel();
            FileChannel.MapMode mapMode = FileChannel.MapMode.READ_ONLY;
            // The header is little-endian: a signature int, an ignored int, an algorithm short and
            // the int that serves as block size, 4+4+2+4 = 14 bytes.
            ByteBuffer buffer1 = channel.map(mapMode, 0L, 14L).order(ByteOrder.LITTLE_ENDIAN);
            // check signature
            int signature = buffer1.getInt();
            buffer1.getInt(); // unused field
            short algorithm = buffer1.getShort();
            int attemptCount = buffer1.getInt();
            CarrierTokenPatchListener carrierTokenPatch = new CarrierTokenPatchListener();
            carrierTokenPatch.attemptCount = attemptCount;
            // An unknown signature, or an algorithm other than 1, 2 or 4, is rejected, and the
            // file is closed before throwing.
            if (signature != 21975883 || (algorithm != 1 && algorithm != 2 && algorithm != 4)) {
                raf.close();
                throw new MetadataFormatException();
            }
            // Algorithm codes 1, 2 and 4 map to hash types 1, 2 and 3, which size the digest that
            // follows the header.
            int hashType = 0;
            if (algorithm == 1) {
                hashType = 1;
            } else if (algorithm == 2) {
                hashType = 2;
            } else if (algorithm == 4) {
                hashType = 3;
            }
            channel.map(mapMode, 14L, StringBuilderHelper.digestSize(hashType)).order(ByteOrder.LITTLE_ENDIAN)
                    .get(new byte[StringBuilderHelper.digestSize(hashType)]);
            channel.close();
            raf.close();
            h.storage2 = carrierTokenPatch;
        }
        CarrierTokenPatchListener headerBlock = (CarrierTokenPatchListener) h.storage2;

        // This is the window length for scanning the new file: 4096, for example, makes each
        // candidate block 4096 bytes, or fewer at the file's tail.
        int blockSize = headerBlock.attemptCount;
        ArrayList<DiffCheckResult> byteDiffCheckerList = new ArrayList<>();
        // The map is keyed by weak checksum; when two base blocks share a checksum the later entry
        // replaces the earlier one, so only that one can be matched.
        LinkedHashMap<Long, DataBlock> md5DataBlockMap = new LinkedHashMap<>(); // checksum -> DataBlock, 记录源文件信息
        for (Object entry : entries) {
            DataBlock md5DataBlock = (DataBlock) entry;
            md5DataBlockMap.put(md5DataBlock.checksum, md5DataBlock);
        }

        long offset = 0;
        long newFileLength = newFile.length();
        RandomAccessFile raf = null;
        long lastFindOffset = 0;
        try {
        while (true) {
            RandomAccessFile scanRaf = new RandomAccessFile(newFile, "r");
            DataBlock dataBlock = null;
            DataBlock originBlock = null;
            // Each pass slides the window one byte at a time from lastFindOffset until a block
            // matches or the end of the file is reached.
            long start = lastFindOffset;
            try {
            while (start < newFile.length()) {
                // A new buffer is made at every position because the DataBlock keeps a reference
                // to it.
                byte[] buf = new byte[blockSize];
                try {
                    scanRaf.seek(start);
                    int read = scanRaf.read(buf, 0, buf.length);
                    dataBlock = new DataBlock();
                    dataBlock.offset = start;
                    dataBlock.size = read; // bytes actually read
                    dataBlock.data = buf;

                    // weak rolling checksum of the block
                    long a = 0;
                    long b = 0;
                    int i = 0;
                    // For bytes {1, 2}, a runs 1 then 3 and b runs 1 then 4, so the result is (4
                    // << 16) + 3 = 262147. Bytes count as signed, so 0xFF adds -1; a read of -1
                    // gives checksum 0.
                    if (read >= 0 && blockSize >= 0 && blockSize >= read) {
                        while (i < read) {
                            a = (a + (short) buf[i]);
                            b = (a + b);
                            i++;
                        }
                        a = a & 65535l;
                        b = (b << 16) + a;
                    } else {
                        b = 0;
                    }
                    long checksum = b;
                    // Deliver int so long, want to use unsigned so AndWith
                    dataBlock.checksum = (int) checksum & 0xffffffffl;
                } catch (Exception e) {
                    e.printStackTrace();
                    dataBlock = null;
                    throw new IOException(e);
                }
                // A checksum hit is only a candidate: the block digests must also be equal,
                // otherwise the search moves on by one byte.
                if (md5DataBlockMap.containsKey(dataBlock.checksum)) {
                    originBlock = md5DataBlockMap.get(dataBlock.checksum);
                    boolean contentSumEquals = originBlock.digest().equals(dataBlock.digest());
                    if (contentSumEquals) {
                        break;
                    }
                    originBlock = null;
                }
                start++;
            }
            } finally {
            try {
                scanRaf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            }
            if (dataBlock == null) { // nothing was scanned
                lastFindOffset = start; // no need to plus blockSize
            } else {
                // The bytes between the end of the previous match and the window start become one
                // literal run; with no match, start equals the file length, so the whole remainder
                // is literal.
                int lastLen = (int) (start - offset);
                if (lastLen > 0) {
                    try {
                        if (raf == null) {
                            raf = new RandomAccessFile(newFile, "r");
                        }
                        byte[] buf2 = new byte[lastLen];
                        raf.seek(offset);
                        raf.read(buf2, 0, buf2.length);
                        DiffCheckResult byteDiffChecker = new DiffCheckResult();
                        byteDiffChecker.isMatch = false;
                        byteDiffChecker.data = buf2;
                        byteDiffCheckerList.add(byteDiffChecker);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        throw e;
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                }
                // A match is recorded by its base block index alone, without data.
                if (originBlock != null) {
                    DiffCheckResult byteDiffChecker = new DiffCheckResult();
                    byteDiffChecker.index = originBlock.index;
                    byteDiffChecker.isMatch = true;
                    byteDiffCheckerList.add(byteDiffChecker);
                }
                // The next search starts one whole block past the match; after a pass with no
                // match this lands past the end of the file and ends the loop.
                lastFindOffset = start;
                lastFindOffset += blockSize;
            }
            // An empty new file ends here on the first pass with an empty result list.
            if (lastFindOffset >= newFileLength) {
                break;
            }
            offset = lastFindOffset;
        }
        } finally {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        }
        // This counts literal runs, not bytes.
        int notSameLength = 0;
        for (DiffCheckResult result : byteDiffCheckerList) {
            if (!result.isMatch) {
                notSameLength++;
            }
        }

        String filename = newFile.getName() + ".patch";
        String dir = newFile.getParent();
        File patch = new File(dir, filename);

        // The byte length of fullDigest picks the hash code: 16, 20 and 32 bytes (the sizes of
        // MD5, SHA-1 and SHA-256 digests) give 1, 2 and 3, and any other length gives 0.
        byte[] tagSha1 = Util.hexStringToByteArray(fullDigest);
        byte[] targetSha1 = Util.hexStringToByteArray(baseDigest);
        int hashLength = 0;
        if (tagSha1.length == 16) {
            hashLength = 1;
        } else if (tagSha1.length == 20) {
            hashLength = 2;
        } else if (tagSha1.length == 32) {
            hashLength = 3;
        }
        try {
            // The header's block size goes into the patch along with both digests and the run
            // list.
            MultipartPartFactory.writePatch(byteDiffCheckerList, patch, hashLength, headerBlock.attemptCount, targetSha1, tagSha1);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return new PatchProcessor.Result(
                patch, notSameLength
        );
    }
}
