package unnamed;

// OkHttp RequestBody over a slice of a byte array (toRequestBody).
public final class ByteArrayRequestBody extends gv2 {
    @Override
    public final m02 contentType() {
        return this.a;
    }

    public final m02 a;
    public final int b;
    public final byte[] c;
    public final int d;

    /**
     * Note the argument order: count comes before offset.
     */
    public ByteArrayRequestBody(m02 mediaType, byte[] bytes, int byteCount, int offset) {
        this.a = mediaType;
        this.b = byteCount;
        this.c = bytes;
        this.d = offset;
    }

    @Override
    public final long contentLength() {
        // Length is byteCount, not the array length; writeTo sends exactly that many bytes
        // starting at offset.
        return this.b;
    }

    @Override
    public final void writeTo(tx sink) {
        sink.write(this.c, this.d, this.b);
    }
}
