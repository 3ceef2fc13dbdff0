package cn.norvavio.yunkit;

import java.io.IOException;
import java.io.InputStream;

import unnamed.gv2;
import unnamed.l14;
import unnamed.m02;
import unnamed.tx;
import unnamed.zq;

/**
 * The length is reported as given at construction and is not checked against the stream.
 */
class StreamBody extends gv2 {
    private final long streamLength;
    private final InputStream inputStream;
    private final m02 mediaType;

    public StreamBody(m02 mediaType, final long streamLength, final InputStream inputStream) {
        this.streamLength = streamLength;
        this.inputStream = inputStream;
        this.mediaType = mediaType;
    }

    @Override
    public long contentLength() {
        return streamLength;
    }

    @Override
    public m02 contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(tx sink) throws IOException {
        // A null stream writes no bytes.
        if (inputStream != null) {
            zq source = null;
            try {
                source = l14.z0(inputStream);
                sink.writeAll(source);
            } finally {
                if (source != null) {
                    try {
                        source.close();
                    } catch (Exception e) {
                        // ignore error
                    }
                }
            }
        }
    }
}
