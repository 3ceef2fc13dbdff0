package unnamed;

import android.util.Log;

import java.net.InetAddress;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.text.CharsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.MediaType;

/**
 * Static helpers reached through one name: array helpers over kotlin.collections.ArraysKt, media
 * type parsing over okhttp3.MediaType, state holders over kotlinx.coroutines.flow, the app's
 * version comparison and NTP timestamp codec, and a few shared flags.
 */
public final class ArrayUtils {

    /** The running app version that update checks compare against. */
    public static final String CURRENT_VERSION = "1.11.0-10131803";

    /** Seconds from 1900-01-01 (NTP epoch) to 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    /** Script injected at the head of offline HTML pages; blank leaves pages unchanged. */
    public static String injectScript = "";

    public static boolean sdkLoginActive;
    public static boolean phoneLogin;

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    public static <T> List<T> filterNotNull(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    public static <T> boolean contains(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    public static void fillNull(Object[] array, int fromIndex, int toIndex) {
        ArraysKt.fill(array, null, fromIndex, toIndex);
    }

    public static byte[] concatArrays(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] copyRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static Object[] toObjectArray(Collection<?> collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toTypedArray(Collection<?> collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static MediaType parse(String value) {
        return MediaType.parse(value);
    }

    public static MediaType toMediaTypeOrNull(String value) {
        return MediaType.parse(value);
    }

    public static MediaType toMediaType(String value) {
        return MediaType.get(value);
    }

    public static <T> MutableStateFlow<T> createState(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static <T> MutableStateFlow<T> stateOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** Positive when version is newer than the running app, zero when equal, negative when older. */
    public static int compareToCurrent(String version) {
        return compareVersionNames(version, CURRENT_VERSION);
    }

    public static int compareVersions(String version) {
        return compareVersionNames(version, CURRENT_VERSION);
    }

    // Compares the dot-separated numbers before any '-' build suffix; a missing part counts as 0.
    private static int compareVersionNames(String a, String b) {
        String[] left = a.split("-", 2)[0].trim().split("\\.");
        String[] right = b.split("-", 2)[0].trim().split("\\.");
        int count = Math.max(left.length, right.length);
        for (int i = 0; i < count; i++) {
            int x = i < left.length ? parsePart(left[i]) : 0;
            int y = i < right.length ? parsePart(right[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }

    /** Reads the NTP timestamp at offset as milliseconds since 1970; an all-zero stamp gives 0. */
    public static long readTimestamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /** Writes time (milliseconds since 1970) as the transmit timestamp at offset 40. */
    public static void writeTimestamp(byte[] buffer, long time) {
        int offset = 40;
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds);
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (fraction);
    }

    public static void logResponse(byte leapIndicator, byte mode, int stratum, long transmitTime) {
        Log.d("SntpClient", "response: leap=" + leapIndicator + " mode=" + mode + " stratum=" + stratum
                + " transmitTime=" + transmitTime);
    }

    private static long read32(byte[] buffer, int offset) {
        return ((long) (buffer[offset] & 0xff) << 24) | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff);
    }

    /** The profile page (ProfilePage.show). */
    public static void SettingsList(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onLoggedOut,
            kotlin.jvm.functions.Function0 onSwitched, Modifier modifier, AiSettingViewModel viewModel, androidx.compose.runtime.Composer composer,
            int changed) {
        ProfilePage.show(onBack, onLoggedOut, onSwitched, modifier, viewModel, composer);
    }
}
