package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import cn.norvavio.ainote.R;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import cn.norvavio.ainote.ui.AppActivity;

import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Small helpers the compiled code calls: changed-flag update for restarts, KClass to Java class,
 * and the permission checks.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static Class toJavaClass(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The home screen's update dialog: while an update is offered, UpdateDialogs.UpdateDialog with
     * the download's style; onDismiss closes (skips) it, onUpdate downloads, onLater puts it off.
     * While the page asks to share the logs, the log-share dialog: onConfirm shares, onCancel closes it.
     * The home state's other dialogs (error page, permissions) are not drawn here.
     */
    public static void UpdateDialogContent(boolean keepAlive, UpdateSettings errorDialog, boolean showLogShare, boolean showOverlayPermission,
            boolean showNotificationPermission, UpdateInfo updateInfo, UpdateStyle style, AppActivity activity, Function0 onConfirm,
            Function0 onCancel, Function0 onDismiss, Function0 onUpdate, Function0 onLater, Composer composer, int changed, int flags) {
        composer.startRestartGroup(-1637514128);
        if (updateInfo != null) {
            UpdateDialogs.UpdateDialog(0, style, composer, onDismiss, onUpdate, onLater, updateInfo);
        }
        if (showLogShare) {
            AppDialogs.messageDialog(StringResources.get(R.string.log_share_message, composer), onCancel,
                    Lists.listOf(new Pair(StringResources.get(R.string.log_share_confirm, composer), onConfirm),
                            new Pair(StringResources.get(R.string.log_share_cancel, composer), onCancel)), null, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new UpdateDialogRecomposer(keepAlive, errorDialog, showLogShare, showOverlayPermission, showNotificationPermission, updateInfo,
                    style, activity, onConfirm, onCancel, onDismiss, onUpdate, onLater, changed, flags, 0));
        }
    }

    /** A Uri from its string form. */
    public static android.net.Uri resolveUri(Context context, String uri) {
        return android.net.Uri.parse(uri);
    }
}
