package unnamed;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The static logging facade: info/debug/warn/error and their variants write to android.util.Log
 * under the given tag, and to the file log; calls without a tag (the remote-config module's) use "comb_tag". It also
 * holds a few helpers that callers reach through the same name (okio streams, a channel factory,
 * a shared Gson, byte formatting, WebView cookie clearing).
 */
public final class Logger3 {

    private static final String DEFAULT_TAG = "comb_tag";

    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final Object[] EMPTY_VALUES = EMPTY_OBJECTS;

    private static final Gson GSON = new Gson();

    /** Content shown only while visible (DispatchFunction5 restarts it). */
    public static void showContent(boolean visible, BinaryFunction content, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-2061447214);
        if (visible) {
            content.invoke(composer, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DispatchFunction5(content, visible, changed, 1));
        }
    }

    /**
     * Hands a line to the file log (LogDispatcher) beside logcat, once its set-up has enabled it: its
     * level (Android's log priority), tag and text (with the throwable's stack trace, as logcat shows it)
     * from the calling thread.
     */
    private static void toFile(int level, String tag, String message, Throwable t) {
        if (LogDispatcher.enabled.get()) {
            LogDispatcher.logWithTag(LogDispatcher.instance, level, tag, LogDispatcher.processId, android.os.Process.myTid(),
                    LogDispatcher.threadId, t == null ? message : message + '\n' + Log.getStackTraceString(t));
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
        toFile(Log.INFO, tag, message, null);
    }

    public static void notice(String tag, String message) {
        Log.i(tag, message);
        toFile(Log.INFO, tag, message, null);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
        toFile(Log.INFO, tag, message, null);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
        toFile(Log.INFO, tag, message, null);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
        toFile(Log.INFO, tag, message, null);
    }

    public static void logWithTag(String tag, String message) {
        Log.i(tag, message);
        toFile(Log.INFO, tag, message, null);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
        toFile(Log.DEBUG, tag, message, null);
    }

    public static void debug(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
        toFile(Log.DEBUG, tag, message, t);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
        toFile(Log.DEBUG, tag, message, null);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
        toFile(Log.DEBUG, tag, message, null);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
        toFile(Log.VERBOSE, tag, message, null);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
        toFile(Log.VERBOSE, tag, message, null);
    }

    /** The start-up telemetry of this process, while one is open. */
    public static volatile TelemetryRecorder telemetry;

    public static void warn(String tag, String message) {
        Log.w(tag, message);
        toFile(Log.WARN, tag, message, null);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
        toFile(Log.WARN, tag, message, t);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
        toFile(Log.WARN, tag, message, null);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
        toFile(Log.WARN, tag, message, null);
    }

    public static void logWarn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
        toFile(Log.WARN, tag, message, t);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
        toFile(Log.WARN, tag, message, null);
    }

    public static void warnError(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
        toFile(Log.WARN, tag, message, t);
    }

    public static void warnWithError(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
        toFile(Log.WARN, tag, message, t);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
        toFile(Log.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        toFile(Log.ERROR, tag, message, t);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        toFile(Log.ERROR, tag, message, t);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
        toFile(Log.ERROR, tag, message, null);
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        toFile(Log.ERROR, tag, message, t);
    }

    public static void errorWithCause(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        toFile(Log.ERROR, tag, message, t);
    }

    public static void errorWithThrowable(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        toFile(Log.ERROR, tag, message, t);
    }

    public static void reportError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        toFile(Log.ERROR, tag, message, t);
    }

    public static void logTagged(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        toFile(Log.ERROR, tag, message, t);
    }

    // Calls without a tag.

    public static void log(String message) {
        Log.i(DEFAULT_TAG, message);
        toFile(Log.INFO, DEFAULT_TAG, message, null);
    }

    public static void debug(String message) {
        Log.d(DEFAULT_TAG, message);
        toFile(Log.DEBUG, DEFAULT_TAG, message, null);
    }

    public static void logWarning(String message) {
        Log.w(DEFAULT_TAG, message);
        toFile(Log.WARN, DEFAULT_TAG, message, null);
    }

    public static void error(String message) {
        Log.e(DEFAULT_TAG, message);
        toFile(Log.ERROR, DEFAULT_TAG, message, null);
    }

    public static void error(String message, Throwable t) {
        Log.e(DEFAULT_TAG, message, t);
        toFile(Log.ERROR, DEFAULT_TAG, message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e(DEFAULT_TAG, message, t);
        toFile(Log.ERROR, DEFAULT_TAG, message, t);
    }

    public static void logException(String message, Throwable t) {
        Log.e(DEFAULT_TAG, message, t);
        toFile(Log.ERROR, DEFAULT_TAG, message, t);
    }

    public static void log(int id, String message) {
        Log.d(DEFAULT_TAG, message);
        toFile(Log.DEBUG, DEFAULT_TAG, message, null);
    }

    public static void debug(int id, String message) {
        Log.d(DEFAULT_TAG, message);
        toFile(Log.DEBUG, DEFAULT_TAG, message, null);
    }

    public static void logWithId(int id, String message) {
        Log.d(DEFAULT_TAG, message);
        toFile(Log.DEBUG, DEFAULT_TAG, message, null);
    }

    /**
     * Called once in the main process at the end of start-up: opens this process's start-up telemetry,
     * its first stage S0 dated from the process start. The sessions are kept in
     * files/startup_telemetry/sessions.json; reports go to the endpoint and app credentials of the
     * settings ainote.telemetry.url, ainote.telemetry.app.id and ainote.telemetry.app.secret (none
     * set: nothing is sent). An accepted report is marked sent in the session file; reports an earlier
     * process left pending there are sent again.
     */
    public static void init(Context context) {
        String endpoint = System.getProperty("ainote.telemetry.url", "");
        TelemetryConfig config = new TelemetryConfig(endpoint, System.getProperty("ainote.telemetry.app.id", ""),
                System.getProperty("ainote.telemetry.app.secret", ""), 32 * 1024, 2, !endpoint.isEmpty(), 2, new ArrayList());
        SessionStore sessions = new SessionStore();
        sessions.pending = (Clock) System::currentTimeMillis;
        sessions.running = new SessionConfig();
        ArrayList stored = new ArrayList<>();
        File file = new File(context.getFilesDir(), "startup_telemetry/sessions.json");
        if (file.exists()) {
            try {
                JSONArray list = new JSONObject(FilesKt.readText(file, Charsets.UTF_8)).getJSONArray("sessions");
                for (int i = 0; i < list.length(); i++) {
                    stored.add(SessionStore.parseSession(list.getJSONObject(i)));
                }
            } catch (Exception e) {
                warn("StartupTelemetry", "[StartupTelemetry] unreadable session file", e);
            }
        }
        sessions.store = stored;
        sessions.handle = file.getPath();
        UploadQueue queue = new UploadQueue(new EndpointConfig(new OkHttpClient(), MediaType.get("application/json")),
                config, new SessionJsonFunction(sessions, 1));
        TelemetryRecorder recorder = new TelemetryRecorder(sessions, new TelemetryUploader(queue), new ProviderSwitch(14), config);
        recorder.start("S0", StartClock.wallStartMillis, StartClock.monotonicStartMillis);
        recorder.recoverPending();
        telemetry = recorder;
    }

    // Other helpers.

    public static Gson json() {
        return GSON;
    }

    public static Source source(InputStream input) {
        return Okio.source(input);
    }

    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }

    public static BufferedSink buffer(Sink sink) {
        return Okio.buffer(sink);
    }

    public static boolean isIgnorableError(AssertionError e) {
        return Okio.isAndroidGetsocknameError(e);
    }

    /**
     * kotlinx.coroutines Channel(capacity, onBufferOverflow); mask bit 2 selects the default
     * overflow (SUSPEND).
     */
    public static BufferedChannel createChannel(int capacity, int mask, BufferOverflow onBufferOverflow) {
        return (BufferedChannel) ChannelKt.Channel(capacity,
                (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null);
    }

    /** The login cookies (name to value) the login core holds now. */
    public static java.util.LinkedHashMap loadCookies() {
        return BridgeLogger.getCookies();
    }

    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /** Bytes as a short text with a binary unit, e.g. 1536 gives "1.50 KB". */
    public static String formatBytes(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.ROOT, "%.2f %s", value, units[unit]);
    }

    /**
     * How many bytes the files directly in dir take beyond limitKb kilobytes; 0 while within the
     * limit.
     */
    public static long getDirSize(File dir, long limitKb) {
        long total = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                total += file.length();
            }
        }
        long over = total - limitKb * 1024;
        return over > 0 ? over : 0;
    }

    public static final Logger2 LOGGER = new Logger2(1);

    /** The login's busy cover: the text, when there is one; a click on it cancels. */
    public static void Display(int changed, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function0 onCancel, String text) {
        composer.startReplaceGroup(-1171582372);
        if (text != null) {
            BasicTextRenderer.drawText(text, androidx.compose.foundation.FoundationModifiers.clickableDefault(RootModifier.INSTANCE, true, null, onCancel, 3), null, 1, true,
                    Integer.MAX_VALUE, 1, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }
}
