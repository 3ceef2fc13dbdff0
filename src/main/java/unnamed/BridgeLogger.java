package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Static logging for the JS bridges and the offline module, written to android.util.Log under the
 * given tag, and the JSON writer of the APM reports.
 */
public final class BridgeLogger {
    private static final String TAG = "BridgeLogger";

    private static final Gson REPORT_JSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private BridgeLogger() {
    }

    /** The login cookies of the current session, by name. */
    public static java.util.LinkedHashMap<String, String> getCookies() {
        java.util.LinkedHashMap<String, String> cookies = new java.util.LinkedHashMap<>();
        cn.norvavio.moffice.main.bean.CookieModel model = cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler.Companion.getInstance().getCookieModel();
        if (model != null && model.getCookieAttrs() != null) {
            for (cn.norvavio.moffice.main.bean.CookieAttr attr : model.getCookieAttrs()) {
                if (attr.getValue() != null) {
                    // Each value is a Set-Cookie line: "name=value; Path=/; ...".
                    String pair = attr.getValue().split(";", 2)[0].trim();
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
        }
        return cookies;
    }

    /**
     * Gson over the @Expose fields, as the APM reports are written.
     */
    public static Gson jsonSerializer() {
        return REPORT_JSON;
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message, Throwable t) {
        Log.i(tag, message, t);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWithError(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** Ends the start-up telemetry with status and request, when one is open; its errors are only logged. */
    public static void recordStartupStageSafely(String status, StageRequest request) {
        TelemetryRecorder telemetry = Logger3.telemetry;
        try {
            if (telemetry != null) telemetry.recordStage(status, request);
        } catch (Exception e) {
            warn("StartupTelemetry", "[StartupTelemetry] ignored error: " + e);
        }
    }
}
