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

    public static MutableSharedFlow c(int extraBufferCapacity, int mask, BufferOverflow onBufferOverflow) {
        return create(extraBufferCapacity, mask, onBufferOverflow);
    }

    public static MutableSharedFlow sharedFlow(int extraBufferCapacity, int mask, BufferOverflow onBufferOverflow) {
        return create(extraBufferCapacity, mask, onBufferOverflow);
    }
}
