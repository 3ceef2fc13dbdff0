package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.$Gson$Preconditions;

import java.io.Closeable;
import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import okhttp3.internal.Util;

import org.json.JSONObject;

/**
 * Base of the text break iterators (following/preceding offsets), and static helpers reached
 * through the same name: quiet close (okhttp), argument check (Gson), read-only map copies,
 * the sequence iterator builder (kotlin), file and JSON text helpers, and a theme boolean lookup.
 */
public abstract class BaseBreakIterator {

    public static final KSerializer[] EMPTY_CLASS_REFS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    public abstract int following(int offset);

    public abstract int preceding(int offset);

    /** An activity's view-model factory: the app's view models, else the activity's default factory. */
    public static androidx.lifecycle.ViewModelProvider.Factory wrapFactory(HostContext activity, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return new HostViewModelFactory(1, activity, delegate);
    }

    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    public static void checkArgument(boolean condition) {
        $Gson$Preconditions.checkArgument(condition);
    }

    public static Map immutableCopy(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    public static Map toImmutableMap(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    /** A read-only copy of the list. */
    public static java.util.List collect(java.util.List list) {
        return Collections.unmodifiableList(new java.util.ArrayList(list));
    }

    public static Iterator iterate(Function2 block) {
        return SequencesKt.iterator(block);
    }

    public static String getProcessName(Application application) {
        return Application.getProcessName();
    }

    public static void writeFile(String path, String content) {
        FilesKt.writeText(new File(path), content, Charsets.UTF_8);
    }

    /**
     * The string value of the first of the keys that is present and not null, else null.
     */
    public static String readString(JsonObject json, String... keys) {
        for (String key : keys) {
            JsonElement value = json.get(key);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
        }
        return null;
    }

    /**
     * The theme's boolean for the attribute, or the default when the theme has none.
     */
    public static boolean resolveBooleanAttr(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /**
     * The launch info in the offline engine's answer {"code":0,"data":{"url":...}}, or null when
     * the answer is no JSON, an error or has no url.
     */
    public static NoteLaunchInfo parseNoteLaunchInfo(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data");
            if (root.optInt("code", -1) != 0 || data == null || data.optString("url").isEmpty()) {
                return null;
            }
            return new NoteLaunchInfo(data.getString("url"));
        } catch (Exception e) {
            return null;
        }
    }

    /** A dialog with a title and a confirm button; dismissing it cancels. */
    public static void TextDialog(String title, Object modifier, String confirmText, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel,
            androidx.compose.runtime.Composer composer, int changed) {
        DialogContent.ConfirmDialog(title, onCancel, confirmText, onConfirm, (Modifier) modifier, composer, changed);
    }

    /** The settings home: the first commit's settings screen, AppUiUtils.AccountHeader. */
    public static void ShowScreen(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onProfile, kotlin.jvm.functions.Function0 onAccountSecurity,
            kotlin.jvm.functions.Function0 onFeedback, kotlin.jvm.functions.Function1 onTab, kotlin.jvm.functions.Function0 onTheme,
            kotlin.jvm.functions.Function0 onAbout, Modifier modifier, AiSettingViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        AppUiUtils.AccountHeader(onBack, onProfile, onAccountSecurity, onFeedback, onTab, onTheme, onAbout, modifier, viewModel, composer, changed);
    }

    /** Puts the page's accepted types on the intent (AppUiUtils.setMimeTypes). */
    public static void applyChooserParams(android.content.Intent intent, android.webkit.WebChromeClient.FileChooserParams params) {
        AppUiUtils.setMimeTypes(intent, params);
    }
}
