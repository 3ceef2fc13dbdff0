package unnamed;

/** OkHttp's shared constants (okhttp3.internal.Util): the empty byte array and the client's name. */
public final class NetUtil {
    public static final byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
    public static final String clientName = okhttp3.internal.Util.okHttpName;

    private NetUtil() {
    }
}
