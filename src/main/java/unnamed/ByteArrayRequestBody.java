/*
 * Reports byteCount as the content length and writes byteCount bytes starting at offset to the
 * sink, so the array must hold at least offset plus byteCount entries.
 */
package unnamed;

// OkHttp RequestBody over a slice of a byte array (toRequestBody).
public final class ByteArrayRequestBody extends gv2 {
    @Override
    public final m02 contentType() {
        return this.mediaType;
    }

    public final m02 mediaType;
    public final int byteCount;
    public final byte[] bytes;
    public final int offset;

    /**
     * byteCount comes before offset in this argument list.
     */
    public ByteArrayRequestBody(m02 mediaType, byte[] bytes, int byteCount, int offset) {
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return this.byteCount;
    }

    @Override
    public final void writeTo(tx sink) {
        sink.write(this.bytes, this.offset, this.byteCount);
    }
}
