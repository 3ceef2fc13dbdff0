/*
 * Handles WebView permission requests one at a time from a queue. processNext takes the head of
 * the queue and maps its resources to Android runtime permissions; an audio request also gets
 * notification and phone-state permissions. It then either grants at once or launches a runtime
 * permission request when any permission is missing. finishRequest drops the head, clears the
 * pending fields and posts a follow-up task to the main-thread handler. The requesting flag keeps
 * a second request from starting while one is open.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.flow.StateFlow;

public final class WebPermissionHelper {
    public final HostContext context;
    public final Handler handler;
    public final ProjectFileManager permissionChecker;
    public final StateFlow audioState;
    public final StateFlow telephonyState;
    /**
     * Requests wait here in arrival order. The head stays in the list while it is being handled,
     * and finishRequest removes it.
     */
    public final ArrayList requestQueue = new ArrayList();
    public boolean requesting = false;
    public PermissionRequest pendingRequest = null;
    public String[] pendingResources = null;

    public WebPermissionHelper(HostContext contextHolder, PermissionPolicy permissionPolicy) {
        this.context = contextHolder;
        this.handler = new Handler(Looper.getMainLooper());
        this.permissionChecker = new ProjectFileManager(contextHolder, permissionPolicy, new PermissionResultHandler(1, this));
        this.audioState = (StateFlow) this.permissionChecker.observer;
        this.telephonyState = (StateFlow) this.permissionChecker.callback;
    }

    public final void reset() {
        finishRequest();
    }

    public final void finishRequest() {
        if (!this.requestQueue.isEmpty()) {
            // The emptiness check means a call with nothing queued, such as from reset, only
            // clears state.
            this.requestQueue.remove(0);
        }
        this.pendingRequest = null;
        this.pendingResources = null;
        this.requesting = false;
        // The follow-up runs on a later pass of the main looper, not inside this call.
        this.handler.post(new TaskRunnable2(26, this));
    }

    public final void processNext() {
        if (this.requesting || this.requestQueue.isEmpty()) {
            return;
        }
        // The head is only read here, not removed.
        PermissionRequest permissionRequest = (PermissionRequest) ListUtils.first(this.requestQueue);
        this.requesting = true;
        this.pendingRequest = permissionRequest;
        this.pendingResources = permissionRequest.getResources();
        String[] resources = permissionRequest.getResources();
        ArrayList unmapped = new ArrayList();
        // Resources with no runtime permission mapping are only logged; they are still granted
        // below.
        for (String resource : resources) {
            if (TaskLog.toPermission(resource) == null) {
                unmapped.add(resource);
            }
        }
        Iterator it = unmapped.iterator();
        while (it.hasNext()) {
            BridgeLogger.log("WebViewPermissionHelper", "Resource " + ((String) it.next()) + " does not require runtime permission");
        }
        String[] requestedResources = permissionRequest.getResources();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean hasSystemFeature = this.context.getPackageManager().hasSystemFeature("android.hardware.telephony");
        ArrayList permissions = new ArrayList();
        for (String resource : requestedResources) {
            String permission = TaskLog.toPermission(resource);
            if (permission != null) {
                permissions.add(permission);
            }
        }
        ArrayList expanded = new ArrayList(permissions);
        // For example, an audio request on API 33 or later on a device with telephony needs
        // RECORD_AUDIO, POST_NOTIFICATIONS and READ_PHONE_STATE.
        if (expanded.contains("android.permission.RECORD_AUDIO")) {
            if (sdkInt >= 33) {
                expanded.add("android.permission.POST_NOTIFICATIONS");
            }
            if (hasSystemFeature) {
                expanded.add("android.permission.READ_PHONE_STATE");
            }
        }
        // Duplicates, such as two resources that map to one permission, are dropped and first
        // order is kept.
        String[] needed = (String[]) ListUtils.distinct(expanded).toArray(new String[0]);
        if (needed.length == 0) {
            BridgeLogger.log("WebViewPermissionHelper", "No runtime permissions needed, granting directly");
            permissionRequest.grant(permissionRequest.getResources());
            finishRequest();
            return;
        }
        for (String permission : needed) {
            // A non-zero check for any one permission launches the whole set and returns with
            // requesting still true. The request stays open until something calls finishRequest.
            if (Integers.checkPermission((HostContext) this.permissionChecker.rootPath, permission) != 0) {
                BridgeLogger.log("WebViewPermissionHelper", "Requesting permissions: ".concat(ArrayHelper.join(63, needed)));
                ((PermissionRequester) this.permissionChecker.context).launch(needed);
                return;
            }
        }
        BridgeLogger.log("WebViewPermissionHelper", "Permissions already granted: ".concat(ArrayHelper.join(63, needed)));
        // The phone-state listener is registered only when that permission is in the set and an
        // app context has been set.
        if (ArrayHelper.contains(needed, "android.permission.READ_PHONE_STATE")) {
            MicAvailabilityMonitor featureAvailability = MicAvailabilityMonitor.INSTANCE;
            Context appContext = MicAvailabilityMonitor.appContext;
            if (appContext != null) {
                MicAvailabilityMonitor.registerPhoneStateListener(appContext);
            }
        }
        // All of the request's resources are granted, including unmapped ones.
        permissionRequest.grant(permissionRequest.getResources());
        finishRequest();
    }
}
