package unnamed;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.internal.ProgressAdapter;
import cn.norvavio.yunkit.internal.StreamProgressAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Body of a cloud SDK request: a JSON holder, text, bytes, a file or a stream. File and stream
 * bodies report upload progress to the listener while they are read.
 */
public final class YunRequestBody implements Cloneable {
    private static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE);

    public String contentType;
    public String content;
    public JsonHolder json;
    public byte[] bytes;
    public File file;
    public InputStream inputStream;
    /**
     * Length to announce for file and stream bodies; 0 or less means unknown.
     */
    public long contentLength;
    public InternalProgressListener listener;

    public YunRequestBody() {
    }

    public YunRequestBody(String contentType, String content) {
        this.contentType = contentType;
        this.content = content;
    }

    public YunRequestBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
        this.contentLength = bytes != null ? bytes.length : 0;
    }

    public YunRequestBody(String contentType, File file, InternalProgressListener listener) {
        this.contentType = contentType;
        this.file = file;
        this.contentLength = file != null ? file.length() : 0;
        this.listener = listener;
    }

    public YunRequestBody(String contentType, File file, ProgressListener listener) {
        this(contentType, file, adapt(listener));
    }

    public YunRequestBody(String contentType, InputStream stream, long length, InternalProgressListener listener) {
        this.contentType = contentType;
        this.inputStream = stream;
        this.contentLength = length;
        this.listener = listener;
    }

    public YunRequestBody(String contentType, InputStream stream, long length, ProgressListener listener) {
        this(contentType, stream, length, adapt(listener));
    }

    public YunRequestBody(String contentType, InputStream stream, InternalProgressListener listener) {
        this(contentType, stream, -1, listener);
    }

    public YunRequestBody(String contentType, InputStream stream, ProgressListener listener) {
        this(contentType, stream, -1, adapt(listener));
    }

    /**
     * A binary stream body.
     */
    public YunRequestBody(InputStream stream, ProgressListener listener) {
        this("application/octet-stream", stream, -1, adapt(listener));
    }

    private static InternalProgressListener adapt(ProgressListener listener) {
        return listener != null ? new ProgressAdapter(listener) : null;
    }

    private Charset charset() {
        if (contentType != null) {
            Matcher matcher = CHARSET.matcher(contentType);
            if (matcher.find()) {
                try {
                    return Charset.forName(matcher.group(1));
                } catch (Exception ignored) {
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    /**
     * The body as a stream: a new one for a file, the given one for a stream, else the bytes of
     * the JSON, the byte array or the text.
     */
    public InputStream openStream() throws IOException {
        InputStream stream;
        if (file != null) {
            stream = new FileInputStream(file);
        } else if (inputStream != null) {
            stream = inputStream;
        } else {
            if (json != null) {
                return new ByteArrayInputStream(json.json.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (bytes != null) {
                return new ByteArrayInputStream(bytes);
            }
            return new ByteArrayInputStream(content != null ? content.getBytes(charset()) : new byte[0]);
        }
        return listener != null ? new StreamProgressAdapter(stream, listener) : stream;
    }

    @Override
    public YunRequestBody clone() {
        try {
            return (YunRequestBody) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        String value;
        if (json != null) {
            value = json.json.toString();
        } else if (content != null) {
            value = content;
        } else if (file != null) {
            value = "file " + file.getPath();
        } else if (bytes != null) {
            value = bytes.length + " bytes";
        } else {
            value = inputStream != null ? "stream" : "";
        }
        return "YunRequestBody{" + contentType + ", " + value + "}";
    }
}
