package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;

/**
 * Static helpers reached through one name: null-safe equality, comparison and uninitialized
 * property failures over kotlin.jvm.internal.Intrinsics, media type parsing over okhttp3.MediaType,
 * stream helpers over kotlin.io.ByteStreamsKt, and the APM log calls (tag, message or format and
 * arguments) written to android.util.Log.
 */
public class StringUtils2 {

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * The navigation arguments of a route: one per property of its serializer, typed by the
     * element's serial name unless typeMap names a type for it.
     */
    public static java.util.ArrayList serializersModule(kotlinx.serialization.KSerializer serializer, java.util.Map typeMap) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = serializer.getDescriptor();
        java.util.ArrayList arguments = new java.util.ArrayList(descriptor.getElementsCount());
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            String name = descriptor.getElementName(i);
            Object type = typeMap.get(name);
            arguments.add(new NamedArgument(name, type != null ? type : descriptor.getElementDescriptor(i).getSerialName()));
        }
        return arguments;
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEqualString(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean valuesEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isSameLooper(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsHash(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean sameKey(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Fails when start lies after end.
    public static void checkStartRange(int start, int end, int value) {
        if (start > end) {
            throw new IllegalArgumentException("start (" + value + ") must not be greater than end (" + end + ")");
        }
    }

    // Fails when end lies before start.
    public static void checkEndRange(int end, int start, int value) {
        if (end < start) {
            throw new IllegalArgumentException("end (" + value + ") must not be less than start (" + start + ")");
        }
    }

    public static MediaType toMediaType(String value) {
        return MediaType.get(value);
    }

    public static MediaType toMediaTypeOrNull(String value) {
        return MediaType.parse(value);
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }

    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void logInfo(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void formatLog(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void logDebug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void warn(String tag, String format, Throwable t) {
        Log.w(tag, format(format, new Object[]{t}), t);
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void logError(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void logError(String tag, String format, Throwable t) {
        Log.e(tag, format(format, new Object[]{t}), t);
    }

    // A message without arguments is logged as given.
    private static String format(String format, Object[] args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    /** A menu row: its text in the given colour; a click on the row calls onClick. */
    public static void clickableTextRow(String text, long color, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        TextKt.Text(text, RootModifier.INSTANCE.then(new androidx.compose.foundation.ClickableElement(null, null, false, true, null, new Role(0), onClick)), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
    }

    /** The BackHandler: onBack runs on a back press while enabled (bit 0 of defaults: enabled). */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        BackHandlers.register((defaults & 1) != 0 || enabled, onBack, composer);
    }

    /** The CompositionLocalProvider: content runs with the given locals provided. */
    public static void provideLocals(androidx.compose.runtime.ProvidedValue[] values, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** Compose activity's BackHandler: while enabled, a back press runs onBack. */
    public static void surface(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        backHandler(enabled, onBack, composer, changed, defaults);
    }

    /** A screen frame: its content. */
    public static void screen(MainState state, Object topBar, Object bottomBar, String tag, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-1436125209);
        content.invoke(composer, 6);
        composer.endReplaceGroup();
    }

    /** rememberLauncherForActivityResult's holder: the launcher state kept with its result callback. */
    public static RequestState rememberCollector(Object contract, kotlin.jvm.functions.Function1 onResult, androidx.compose.runtime.Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new RequestState();
            composer.updateRememberedValue(remembered);
        }
        return (RequestState) remembered;
    }
}
