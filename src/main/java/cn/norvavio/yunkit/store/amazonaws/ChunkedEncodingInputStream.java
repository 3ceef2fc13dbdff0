package cn.norvavio.yunkit.store.amazonaws;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The body of an S3 SigV4 streaming upload ("aws-chunked"): the content in chunks, each framed as
 * "hex(size);chunk-signature=sig\r\n" + data + "\r\n", and a final empty chunk. Each signature
 * chains from the previous one, starting at the seed signature of the request.
 */
public class ChunkedEncodingInputStream extends InputStream {
    static final int CHUNK_SIZE = 128 * 1024;
    private static final int SIGNATURE_LENGTH = 64;
    private static final String CHUNK_SIGNATURE_HEADER = ";chunk-signature=";
    private static final String CRLF = "\r\n";

    private final InputStream mSource;
    private final byte[] mSigningKey;
    private final String mDateTime;
    private final String mScope;
    private String mPreviousSignature;
    private byte[] mCurrent;
    private int mCurrentPos;
    private boolean mLastChunkSent;

    public ChunkedEncodingInputStream(InputStream source, byte[] signingKey, String dateTime, String scope,
                                      String seedSignature) {
        mSource = source;
        mSigningKey = signingKey;
        mDateTime = dateTime;
        mScope = scope;
        mPreviousSignature = seedSignature;
    }

    /**
     * Length of the encoded body for content of the given length.
     */
    public static long calculateStreamContentLength(long originalLength) {
        long fullChunks = originalLength / CHUNK_SIZE;
        long rest = originalLength % CHUNK_SIZE;
        long length = fullChunks * chunkLength(CHUNK_SIZE);
        if (rest > 0) {
            length += chunkLength(rest);
        }
        return length + chunkLength(0);
    }

    private static long chunkLength(long dataLength) {
        return Long.toHexString(dataLength).length() + CHUNK_SIGNATURE_HEADER.length() + SIGNATURE_LENGTH
                + CRLF.length() + dataLength + CRLF.length();
    }

    private byte[] readChunkData() throws IOException {
        byte[] buffer = new byte[CHUNK_SIZE];
        int filled = 0;
        while (filled < CHUNK_SIZE) {
            int n = mSource.read(buffer, filled, CHUNK_SIZE - filled);
            if (n < 0) {
                break;
            }
            filled += n;
        }
        if (filled == CHUNK_SIZE) {
            return buffer;
        }
        byte[] data = new byte[filled];
        System.arraycopy(buffer, 0, data, 0, filled);
        return data;
    }

    private byte[] encodeChunk(byte[] data) throws IOException {
        try {
            String stringToSign = "AWS4-HMAC-SHA256-PAYLOAD\n" + mDateTime + "\n" + mScope + "\n" + mPreviousSignature + "\n"
                    + Utils.toHex(Utils.hash(new byte[0])) + "\n" + Utils.toHex(Utils.hash(data));
            String signature = Utils.toHex(Utils.sign(stringToSign, mSigningKey));
            mPreviousSignature = signature;
            byte[] header = (Long.toHexString(data.length) + CHUNK_SIGNATURE_HEADER + signature + CRLF)
                    .getBytes(StandardCharsets.UTF_8);
            byte[] chunk = new byte[header.length + data.length + CRLF.length()];
            System.arraycopy(header, 0, chunk, 0, header.length);
            System.arraycopy(data, 0, chunk, header.length, data.length);
            chunk[chunk.length - 2] = '\r';
            chunk[chunk.length - 1] = '\n';
            return chunk;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private boolean fill() throws IOException {
        if (mCurrent != null && mCurrentPos < mCurrent.length) {
            return true;
        }
        if (mLastChunkSent) {
            return false;
        }
        byte[] data = readChunkData();
        if (data.length == 0) {
            mLastChunkSent = true;
        }
        mCurrent = encodeChunk(data);
        mCurrentPos = 0;
        return true;
    }

    @Override
    public int read() throws IOException {
        if (!fill()) {
            return -1;
        }
        return mCurrent[mCurrentPos++] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (!fill()) {
            return -1;
        }
        int count = Math.min(length, mCurrent.length - mCurrentPos);
        System.arraycopy(mCurrent, mCurrentPos, buffer, offset, count);
        mCurrentPos += count;
        return count;
    }

    @Override
    public void close() throws IOException {
        mSource.close();
    }
}
