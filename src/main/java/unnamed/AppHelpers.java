package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Helpers reached through one name.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Cancels the scope's job (with cause, may be null). */
    public static void cancelScope(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }


    /** Reads a pending share request from its stored JSON (the form ShareImportRequest.toJson writes). */
    public static ShareImportRequest parseShareRequest(String json) throws org.json.JSONException {
        org.json.JSONObject object = new org.json.JSONObject(json);
        org.json.JSONArray array = object.getJSONArray("items");
        java.util.ArrayList items = new java.util.ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject item = array.getJSONObject(i);
            items.add(new ShareImportItem(item.getString("itemId"), item.isNull("localPath") ? null : item.getString("localPath"),
                    item.getString("fileName"), item.getString("ext"), item.isNull("mime") ? null : item.getString("mime"),
                    item.getString("kind"), item.isNull("text") ? null : item.getString("text")));
        }
        return new ShareImportRequest(object.getString("requestId"), object.optLong("createdAtMillis"), object.getString("source"),
                object.getBoolean("openAfterSave"), items);
    }

    /** Shows the given theme on the activity's window. */
    public static void applyTheme(Activity activity, AppTheme theme) {
        DelayKt.applyThemeToActivity(activity, theme);
    }

    /** Whether an account is signed in, as the login SDK reports it. */
    public static boolean isLoggedIn() {
        return LoginSdkInitializer.isLoggedIn();
    }

    /** kotlinx-serialization's buildSerialDescriptor: a descriptor of the given name and kind, filled by builder. */
    public static SerialDescriptor keyedState(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    /**
     * Back on the home page with nothing left to go back to in it: the press is settled, and a
     * second press within two seconds closes the activity; the first one shows the hint.
     */
    public static void finishPage(cn.norvavio.ainote.ui.AppActivity activity, PageSession session, String hint) {
        session.pendingCallback = null;
        long now = android.os.SystemClock.elapsedRealtime();
        if (session.lastBackPressAt != 0L && now - session.lastBackPressAt < 2000L) {
            activity.finish();
        } else {
            session.lastBackPressAt = now;
            android.widget.Toast.makeText(activity, hint, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
