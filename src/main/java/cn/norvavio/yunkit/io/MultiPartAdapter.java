/*
 * Builds the HTTP body for one part of a block upload, using the body type chosen by the server's
 * part response. The "file" type streams the part's bytes from getFileStream. By default that
 * reads the slice of the file that begins at block number times block size. setBlockNumber must be
 * called before a body is built, or block 0 is read. Subclasses can override getFileStream to
 * supply bytes from memory instead of the file.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.model.v5.BaseUploadResp;
import cn.norvavio.yunkit.model.v5.BlockPartResp;
import cn.norvavio.yunkit.util.MimeTypeUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import unnamed.YunRequestBody;

public class MultiPartAdapter extends StoreUploadAdapter {

    private final File mFile;
    private final long mBlockSize;
    private final long mReadCount;
    /**
     * Zero-based index of the block to read; it stays 0 until setBlockNumber is called.
     */
    private long mBlockNumber = 0;

    public MultiPartAdapter(File file, long blockSize, long readCount) {
        mFile = file;
        mBlockSize = blockSize;
        mReadCount = readCount;
    }

    @Override
    public YunRequestBody adaptRequestBody(BaseUploadResp.Request requestData, File file, InternalProgressListener listener) throws IOException {
        YunRequestBody requestBody = null;
        // The Content-Type header is looked up without regard to case, and
        // application/octet-stream is the default when the server sent none.
        String contentType = MimeTypeUtil.getHeaderWithoutCase(requestData.getHeaders(), "Content-Type");
        if (null == contentType) {
            contentType = "application/octet-stream";
        }
        // If the request is not a block-part request, or its body type is not "file", "data" or
        // "empty", null is returned and the caller must deal with it.
        if (requestData instanceof BlockPartResp.Request) {
            BlockPartResp.Request blockRequest = (BlockPartResp.Request) requestData;
            if ("file".equals(blockRequest.getBodyType())) {
                requestBody = new YunRequestBody(contentType, getFileStream(), listener);
            } else if ("data".equals(blockRequest.getBodyType())) {
                requestBody = new YunRequestBody(contentType, blockRequest.getBodyData());
            } else if ("empty".equals(blockRequest.getBodyType())) {
                requestBody = new YunRequestBody(contentType, "");
            }
        }
        return requestBody;
    }


    public final byte[] getBlock() throws IOException {
        FileInputStream inputStream = new FileInputStream(mFile);
        try {
        // The offset is block number times block size. For example, block 2 with a block size of
        // 5242880 starts at byte 10485760.
        long start = mBlockNumber * mBlockSize;
        inputStream.skip(start);

        // The buffer has room for a whole block, but at most mReadCount bytes are read in one read
        // call, so mReadCount must not exceed mBlockSize.
        byte[] buffer = new byte[(int) mBlockSize];
        int length = inputStream.read(buffer, 0, (int) mReadCount);
        byte[] blockBuffer;
        // A full block is returned without copying. A shorter read, such as a last part of 1000
        // bytes, is copied into an array of exactly that length.
        if (length == mBlockSize) {
            blockBuffer = buffer;
        } else {
            blockBuffer = new byte[length];
            System.arraycopy(buffer, 0, blockBuffer, 0, length);
        }
        return blockBuffer;
        } finally {
            inputStream.close();
        }
    }

    public ByteArrayInputStream getFileStream() throws IOException {
        return new ByteArrayInputStream(getBlock());
    }

    public void setBlockNumber(long blockNumber) {
        this.mBlockNumber = blockNumber;
    }

}
