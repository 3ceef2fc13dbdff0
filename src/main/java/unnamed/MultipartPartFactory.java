package unnamed;

import android.util.Base64;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static helpers reached through one name: multipart form parts (okhttp3), lazy values (kotlin),
 * Base64 over android.util.Base64, rounding (kotlin.math), and MutableSharedFlow creation.
 */
public final class MultipartPartFactory {

    public static MultipartBody.Part createPart(String name, String filename, RequestBody body) {
        return MultipartBody.Part.createFormData(name, filename, body);
    }

    public static MultipartBody.Part formDataPart(String name, String filename, RequestBody body) {
        return MultipartBody.Part.createFormData(name, filename, body);
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * The decode size for a source, packed as width << 32 | height: the target's pixel sides (the
     * source's where undefined), scaled down to fit maxSize keeping the aspect ratio.
     */
    public static long computeDstSize(int srcWidth, int srcHeight, TargetSize size, ScaleMode scale, TargetSize maxSize) {
        int dstWidth = size.width instanceof PixelDimension ? ((PixelDimension) size.width).px : srcWidth;
        int dstHeight = size.height instanceof PixelDimension ? ((PixelDimension) size.height).px : srcHeight;
        int maxWidth = maxSize.width instanceof PixelDimension ? ((PixelDimension) maxSize.width).px : Integer.MAX_VALUE;
        int maxHeight = maxSize.height instanceof PixelDimension ? ((PixelDimension) maxSize.height).px : Integer.MAX_VALUE;
        double factor = Math.min(1.0, Math.min((double) maxWidth / dstWidth, (double) maxHeight / dstHeight));
        if (factor < 1.0) {
            dstWidth = Math.max(1, (int) (dstWidth * factor));
            dstHeight = Math.max(1, (int) (dstHeight * factor));
        }
        return ((long) dstWidth << 32) | (dstHeight & 0xffffffffL);
    }

    public static int toIntRounded(double value) {
        return MathKt.roundToInt(value);
    }

    public static void requireNonNull(Object value, String message) {
        Objects.requireNonNull(value, message);
    }

    /**
     * MutableSharedFlow(replay = 0, extraBufferCapacity, onBufferOverflow); mask bit 2 selects the
     * default extra capacity (0) and bit 4 the default overflow (SUSPEND).
     */
    public static MutableSharedFlow create(int extraBufferCapacity, int mask, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(0, (mask & 2) != 0 ? 0 : extraBufferCapacity,
                (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public static MutableSharedFlow sharedFlow(int extraBufferCapacity, int mask, BufferOverflow onBufferOverflow) {
        return create(extraBufferCapacity, mask, onBufferOverflow);
    }

    /** The id a picker bridge call carries in its params. */
    public static int readId(org.json.JSONObject params) {
        return params.optInt("id");
    }

    /**
     * Writes an fcsync patch, little-endian like the metadata file: int hash length code, int
     * block size (attemptCount), the base digest, the full digest; then per entry a byte 1 with
     * the long block index for a match, or a byte 0 with an int length and the literal bytes.
     */
    public static void writePatch(java.util.ArrayList<DiffCheckResult> diffs, java.io.File patch, int hashLength, int attemptCount, byte[] targetSha1, byte[] tagSha1) throws java.io.IOException {
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new java.io.FileOutputStream(patch))) {
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            header.putInt(hashLength).putInt(attemptCount);
            out.write(header.array());
            out.write(targetSha1);
            out.write(tagSha1);
            for (DiffCheckResult diff : diffs) {
                java.nio.ByteBuffer entry = java.nio.ByteBuffer.allocate(9).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (diff.isMatch) {
                    entry.put((byte) 1).putLong(diff.index);
                    out.write(entry.array(), 0, 9);
                } else {
                    entry.put((byte) 0).putInt(diff.data.length);
                    out.write(entry.array(), 0, 5);
                    out.write(diff.data);
                }
            }
        }
    }
}
