package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.text.Regex;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;
import okio.Source;

/**
 * OkHttp's internal helpers (okhttp3.internal.Util) under the names the code calls.
 */
public final class ByteConstants {
    public static final byte[] BYTES = Util.EMPTY_BYTE_ARRAY;
    public static final ResponseBody EMPTY_BODY = Util.EMPTY_RESPONSE;
    /**
     * Matches IPv6 (anything with a colon) and dotted IPv4 literals.
     */
    public static final Regex IP_ADDRESS = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private ByteConstants() {
    }

    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    public static void closeQuietly(Socket socket) {
        Util.closeQuietly(socket);
    }

    public static int hexDigitValue(char c) {
        return Util.parseHexDigit(c);
    }

    public static Charset charsetFor(BufferedSource source, Charset charset) throws IOException {
        return Util.readBomAsCharset(source, charset);
    }

    public static List toImmutableList(List list) {
        return Util.toImmutableList(list);
    }

    public static boolean discard(Source source, int timeoutMillis) {
        return Util.discard(source, timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public static boolean isSensitiveHeader(String name) {
        return Util.isSensitiveHeader(name);
    }
}
