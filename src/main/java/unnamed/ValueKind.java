/*
 * One class implementing many small interfaces; instances differ only by an int kind.
 * computeBounds, parse and toString switch on the kind, while the other interface methods return
 * fixed values or throw for every kind. It also holds shared constants: alignment biases, unit
 * density values and an empty string array. Its static helpers cache a device id, send JSON
 * through the native IPC call and parse the reply, and build a response envelope.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.Display;
import android.webkit.WebView;

import cn.norvavio.longofflinejni.jni.OfflineNative;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result.Failure;
import androidx.compose.runtime.SnapshotMutationPolicy;

public class ValueKind implements BoundsCalculator, ScaledValueParser, Filter, RenderParams, WebViewProviderSource, Releasable, SnapshotMutationPolicy {
    /**
     * Empty until getDeviceId fills it; volatile, so the unlocked fast-path read sees the value
     * written under the lock.
     */
    public static volatile String cachedDeviceId = "";
    public static volatile ComponentHandle sharedComponent;
    /**
     * Shared instances, one per kind value; the kind selects the branch taken by parse,
     * computeBounds and toString.
     */
    public static final ValueKind KIND_1 = new ValueKind(1);
    public static final ValueKind KIND_2 = new ValueKind(2);
    /**
     * Bias pairs are horizontal then vertical, in the range -1 to 1: -1 is start/top, 0 is center
     * and 1 is end/bottom.
     */
    public static final BiasAlignment TOP_START =new BiasAlignment(-1.0f, -1.0f);
    public static final BiasAlignment TOP_CENTER = new BiasAlignment(0.0f, -1.0f);
    public static final BiasAlignment TOP_END = new BiasAlignment(1.0f, -1.0f);
    public static final BiasAlignment CENTER_START = new BiasAlignment(-1.0f, 0.0f);
    public static final BiasAlignment CENTER =new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment CENTER_END = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment BOTTOM_START =new BiasAlignment(-1.0f, 1.0f);
    public static final BiasAlignment BOTTOM_CENTER = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment BOTTOM_END = new BiasAlignment(1.0f, 1.0f);
    public static final HorizontalBias HORIZONTAL_START =new HorizontalBias(-1.0f);
    public static final HorizontalBias HORIZONTAL_CENTER = new HorizontalBias(0.0f);
    public static final VerticalBias VERTICAL_TOP = new VerticalBias(-1.0f);
    public static final VerticalBias VERTICAL_CENTER = new VerticalBias(0.0f);
    public static final ValueKind KIND_4 = new ValueKind(4);
    public static final ValueKind KIND_5 = new ValueKind(5);
    public static final ValueKind KIND_6 = new ValueKind(6);
    public static final ValueKind KIND_7 = new ValueKind(7);
    public static final db DEFAULT_DB =new db();
    public static final ValueKind KIND_9 = new ValueKind(9);
    public static final ValueKind KIND_10 = new ValueKind(10);
    public static final ValueKind KIND_11 = new ValueKind(11);
    public static final ValueKind KIND_12 = new ValueKind(12);
    public static final ValueKind KIND_13 = new ValueKind(13);
    public static final ValueKind KIND_14 = new ValueKind(14);
    public static final ValueKind KIND_15 = new ValueKind(15);
    public static final LayoutDirection LTR = LayoutDirection.Ltr;
    public static final FixedDensity UNIT_SIZE =new FixedDensity(1.0f, 1.0f);
    public static final ValueKind KIND_16 = new ValueKind(16);
    public static final ValueKind KIND_18 = new ValueKind(18);
    public static final ValueKind KIND_19 = new ValueKind(19);
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final ValueKind KIND_21 = new ValueKind(21);
    public static final ValueKind KIND_22 = new ValueKind(22);
    public static final ValueKind KIND_23 = new ValueKind(23);
    public static final ValueKind KIND_24 = new ValueKind(24);
    public static final ValueKind KIND_25 = new ValueKind(25);
    public static final ValueKind KIND_26 = new ValueKind(26);
    public static final ValueKind KIND_27 = new ValueKind(27);
    public static final ValueKind KIND_28 = new ValueKind(28);
    public final int kind;

    public ValueKind(int i) {
        this.kind = i;
    }

    /**
     * The first call reads the platform's android_id secure setting, or uses the fixed
     * unknown-device string when the setting is null or blank. Later calls return the static cache
     * without locking.
     */
    public String getDeviceId(Context context) {
        String str;
        // Fails with NullPointerException on a null context.
        context.getClass();
        String str2 = cachedDeviceId;
        String str3 = "ai_note_android_unknown_device";
        if (str2.length() <= 0) {
            synchronized (this) {
                if (cachedDeviceId.length() <= 0) {
                    String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    if (string != null && !StringUtils.isBlank(string)) {
                        str3 = string;
                    }
                    cachedDeviceId = str3;
                    return cachedDeviceId;
                }
                str = cachedDeviceId;
            }
            return str;
        }
        return str2;
    }

    @Override
    public Rect computeBounds(Activity activity) {
        try {
            Rect rect;
            switch (this.kind) {
                // Kind 5 starts from the display's rect size and, outside multi-window mode,
                // extends one edge by the navigation bar height when that matches the real size.
                // 1080x2220 reported, real 1080x2340, bar 120: 2220+120=2340, so bottom becomes
                // 2340.
                case 5:
                    Rect rect2 = new Rect();
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    defaultDisplay.getRectSize(rect2);
                    if (!activity.isInMultiWindowMode()) {
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        Resources resources = activity.getResources();
                        // A missing system dimension gives identifier 0, so the bar height is 0.
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                        int i = rect2.bottom + dimensionPixelSize;
                        // The bottom edge is tried first; the right edge is extended only when the
                        // bottom does not match.
                        if (i == point.y) {
                            rect2.bottom = i;
                        } else {
                            int i2 = rect2.right + dimensionPixelSize;
                            if (i2 == point.x) {
                                rect2.right = i2;
                            }
                        }
                    }
                    return rect2;
                default:
                    // Reads the hidden windowConfiguration field reflectively and copies the Rect
                    // returned by its getBounds.
                    Configuration configuration = activity.getResources().getConfiguration();
                    try {
                        Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                        declaredField.setAccessible(true);
                        Object obj = declaredField.get(configuration);
                        Object invoke = obj.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(obj, new Object[0]);
                        invoke.getClass();
                        rect = new Rect((Rect) invoke);

                    } catch (Exception e) {
                        // Reflection failures (missing field or method, denied access, invocation
                        // error) fall back to BoundsCalculators.fallback; any other exception,
                        // such as a NullPointerException, propagates.
                        if (e instanceof NoSuchFieldException) {
                            rect = BoundsCalculators.fallback.computeBounds(activity);

                        } else if (e instanceof NoSuchMethodException) {
                            rect = BoundsCalculators.fallback.computeBounds(activity);
                        } else if (e instanceof IllegalAccessException) {
                            rect = BoundsCalculators.fallback.computeBounds(activity);

                        } else if (!(e instanceof InvocationTargetException)) {
                            throw e;
                        } else {
                            rect = BoundsCalculators.fallback.computeBounds(activity);
                        }

                    }
                    return rect;
            }
        } catch (Throwable undeclared) {
            // Reflection declares checked exceptions, so they are rethrown unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void release() {
    }

    public void cancel() {
    }

    /**
     * Always false, so a snapshot state using this policy treats every write as a change, matching
     * the NeverEqualPolicy name that toString gives kind 28.
     */
    @Override
    public boolean equivalent(Object obj, Object obj2) {
        return false;
    }

    @Override
    public DensityInfo getDensity() {
        return UNIT_SIZE;
    }

    @Override
    public long getSize() {
        // two packed NaN floats, i.e. an unspecified size
        return 9205357640488583168L;
    }

    @Override
    public String[] getSupportedFeatures() {
        return EMPTY_STRINGS;
    }

    @Override
    public Object parse(JsonTokenReader builder, float f) {
        switch (this.kind) {
            // Kind 7 reads three numbers, wrapped in an array when peekToken returns 1. Alpha is
            // read only when the next token is 7, otherwise it is 1.0. If r, g and b are all at
            // most 1 they are scaled to 0..255, and alpha too when it is at most 1. [1, 0.5, 0, 1]
            // becomes argb(255, 255, 127, 0).
            case 7:
                int t = builder.peekToken();
                boolean z = t == 1;
                if (z) {
                    builder.beginArray();
                }
                double m = builder.nextDouble();
                double m2 = builder.nextDouble();
                double m3 = builder.nextDouble();
                double m4 = builder.peekToken() == 7 ? builder.nextDouble() : 1.0d;
                if (z) {
                    builder.endArray();
                }
                if (m <= 1.0d && m2 <= 1.0d && m3 <= 1.0d) {
                    m *= 255.0d;
                    m2 *= 255.0d;
                    m3 *= 255.0d;
                    if (m4 <= 1.0d) {
                        m4 *= 255.0d;
                    }
                }
                return Color.argb((int) m4, (int) m, (int) m2, (int) m3);
            // Kind 18 returns the scaled float, and other kinds round it to an Integer. 2.5 with
            // scale 3 gives 7.5f, or 8 after rounding.
            case 18:
                return Float.valueOf(PointParser.parseFloat(builder) * f);
            default:
                return Integer.valueOf(Math.round(PointParser.parseFloat(builder) * f));
        }
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return LTR;
    }

    /**
     * Both WebView provider methods throw for every kind, so callers must not reach them through
     * this class.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 28:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Posts a request description for the given path through the native invoke call. A null reply
     * returns null at once. A reply that isn't a JSON object is trimmed, parsed by parseJsonValue
     * and wrapped under "value". Any throwable becomes a Result failure, which is logged with the
     * path and returned as null.
     */
    public static JSONObject postIpcRequest(String str) {
        JSONObject jSONObject = new JSONObject();
        Object result;
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("url", "https://placeholder/ipc/".concat(str));
            jSONObject2.put("method", "POST");
            jSONObject2.put("headers", new JSONObject().put("Content-Type", "application/json"));
            jSONObject2.put("body", jSONObject);
            String response = OfflineNative.invoke(jSONObject2.toString());
            if (response == null) {
                return null;
            }
            try {
                result = new JSONObject(response);

            } catch (JSONException e) {
                Logger3.warn("OfflineIpcClient", "IPC response is not a JSON object, wrapping raw value", e);
                result = new JSONObject().put("value", parseJsonValue(StringUtils.trim(response).toString()));

            }
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable exceptionOrNull = ResultUnwrapper.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            Logger3.error("OfflineIpcClient", "IPC call failed: ".concat(str), exceptionOrNull);
        }
        if (result instanceof Failure) {
            return null;
        }
        return (JSONObject) result;
    }

    /**
     * Order matters: exact true/false/null first, then a leading '[' as a JSONArray, then a
     * number, then StringUtils.toFallbackValue. A malformed array throws JSONException, which
     * postIpcRequest turns into null.
     */
    public static Object parseJsonValue(String str) throws JSONException {
        if (StringUtils2.areEqual(str, "true")) {
            return Boolean.TRUE;
        }
        if (StringUtils2.areEqual(str, "false")) {
            return Boolean.FALSE;
        }
        if (StringUtils2.areEqual(str, "null")) {
            return JSONObject.NULL;
        }
        if (StringExtensions.startsWith(str, "[", false)) {
            return new JSONArray(str);
        }
        Object number = NumberValidator.toDoubleOrNull(str);
        return number != null ? number : StringUtils.toFallbackValue(str);
    }

    /**
     * Any 2xx status becomes code 0 with statusCode 200; other statuses give code -1 and keep
     * their value. rawStatusCode is added only when it differs: 204 gives 0/200/204, 404 gives
     * -1/404 with no raw field. message is omitted when null.
     */
    public static String buildResponseJson(String str, int i, String str2) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        boolean z = 200 <= i && i < 300;
        jSONObject.put("code", z ? 0 : -1);
        int i4 = z ? 200 : i;
        jSONObject.put("statusCode", i4);
        if (i != i4) {
            jSONObject.put("rawStatusCode", i);
        }
        jSONObject.put("data", str);
        if (str2 != null) {
            jSONObject.put("message", str2);
        }
        String jSONObject2 = jSONObject.toString();
        jSONObject2.getClass();
        return jSONObject2;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
