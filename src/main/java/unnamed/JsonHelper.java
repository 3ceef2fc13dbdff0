package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helpers reached through one name.
 */
public final class JsonHelper {
    /** The shared Gson of the login core, built on first use. */
    public static com.google.gson.Gson gson;

    /** The magnitude of a non-negative number as big-endian bytes, without the sign byte. */
    public static byte[] toUnsignedBytes(java.math.BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            return java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }

    /** The app-update preferences: the badge version, dismissed and prompted versions, a pending force update. */
    public static SharedPreferences sharedPrefs(Context context) {
        return context.getSharedPreferences("app_update", Context.MODE_PRIVATE);
    }

    /** The preferences that hold the privacy consent state. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("privacy_consent_gate", Context.MODE_PRIVATE);
    }

    /** Kotlin's check that a value cast to a function type takes arity arguments. */
    public static Object checkArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /** The app's default preferences (its settings). */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Compose runtime mutableStateOf with the structural equality policy. */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public static androidx.compose.runtime.MutableState stateOf(Object value) {
        return mutableStateOf(value);
    }

    public static androidx.compose.runtime.MutableState createState(Object value) {
        return mutableStateOf(value);
    }

    /** An icon button: a clickable box around the icon content (bit 2 of defaults: enabled). */
    public static void iconButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        boolean on = (defaults & 4) != 0 || enabled;
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Box", null, Alignments.Center),
                androidx.compose.foundation.FoundationModifiers.clickable(modifier, null, null, on, null, onClick), null);
        content.invoke(composer, 0);
        composer.endNode();
    }

    /** The about page (SettingsScreens.about). */
    public static void ListScreen(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onOpenSourceNotices,
            kotlin.jvm.functions.Function0 onReleaseNotes, Modifier modifier, AiSettingViewModel viewModel, androidx.compose.runtime.Composer composer,
            int changed) {
        SettingsScreens.about(onBack, onOpenSourceNotices, onReleaseNotes, modifier, viewModel, composer);
    }
}
