/*
 * WebView chrome client that routes console output, permission requests and file-chooser requests
 * to helpers held in the DispatchHolder: primary is the activity, secondary the
 * FileChooserManager, and tertiary an optional WebPermissionHelper. Non-error console messages are
 * swallowed. Permission requests are queued on the helper, or denied when there is none. A
 * file-chooser request hides the keyboard and makes the WebView unfocusable, answers any earlier
 * pending callback with null, stores the new callback on the manager, and then launches the
 * camera, the media picker or a document intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.norvavio.ainote.ui.AppActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import kotlinx.coroutines.Job;

public final class FileChooserChromeClient extends WebChromeClient {
    public final DispatchHolder host;

    public FileChooserChromeClient(DispatchHolder dispatchHolder) {
        this.host = dispatchHolder;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only error-level messages reach the default handler. Returning true for the rest,
        // including a null message whose level is null, marks them as handled.
        if ((consoleMessage != null ? consoleMessage.messageLevel() : null) == ConsoleMessage.MessageLevel.ERROR) {
            return super.onConsoleMessage(consoleMessage);
        }
        return true;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        // A null request has nothing to grant or deny, so it is only logged.
        if (permissionRequest == null) {
            Logger3.warn("WebViewChromeClient", "onPermissionRequest: request is null");
            return;
        }
        String[] resources = permissionRequest.getResources();
        // getClass() is a null check: a null resource array throws here before it is joined for
        // the log.
        resources.getClass();
        Logger3.info("WebViewChromeClient", "onPermissionRequest called: ".concat(ArrayJoiner.joinToString(63, resources)));
        Logger3.info("WebViewChromeClient", "onPermissionRequest origin: " + permissionRequest.getOrigin());
        // tertiary may be null; the cast succeeds on null, so the branch below decides.
        WebPermissionHelper webPermissionHelper = (WebPermissionHelper) this.host.tertiary;
        if (webPermissionHelper != null) {
            String[] resources2 = permissionRequest.getResources();
            resources2.getClass();
            Logger3.info("WebViewPermissionHelper", "onPermissionRequest: " + ArrayJoiner.joinToString(63, resources2) + ", origin: " + permissionRequest.getOrigin());
            // The request is left unanswered here; it is added to the helper's queue and
            // processNext is called after it.
            webPermissionHelper.requestQueue.add(permissionRequest);
            webPermissionHelper.processNext();
            return;
        }
        Logger3.warn("WebViewChromeClient", "PermissionHelper not available, denying request");
        // With no helper, the request is denied at once rather than left pending.
        permissionRequest.deny();
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // With a WebView present, the keyboard is hidden and the view made unfocusable while the
        // picker opens. The same SaveTask is attached to the view as a listener and also posted to
        // run 800 ms later.
        if (webView != null) {
            Object systemService = ((AppActivity) this.host.primary).getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                // Flag 0 requests no special hiding behavior.
                inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
            }
            webView.clearFocus();
            webView.setFocusable(false);
            webView.setFocusableInTouchMode(false);
            SaveTask restoreTask = new SaveTask(13, new BooleanHolder(), webView);
            ListenerWrapper listenerWrapper = new ListenerWrapper(restoreTask);
            WeakHashMap registeredViews = ViewRegistry.entries;
            ViewHelpers.attachListener(webView, listenerWrapper);
            webView.postDelayed(restoreTask, 800L);
        }
        FileChooserManager fileChooserManager = (FileChooserManager) this.host.secondary;
        Activity activity2 = fileChooserManager.context;
        // An earlier picker job is cancelled. An earlier file callback is answered with null (no
        // files chosen) before the new one replaces it, so each callback WebView hands out gets
        // one answer.
        Job pendingJob = fileChooserManager.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        ValueCallback valueCallback2 = fileChooserManager.filePathCallback;
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
        }
        // The launchers below read the callback and params from the manager, so both must be
        // stored before any launch.
        fileChooserManager.filePathCallback = valueCallback;
        fileChooserManager.fileChooserParams = fileChooserParams;
        Set set = MimeTypes.mediaTypes;
        Activity activity = activity2;
        if (activity != null) {
            try {
                // Hides the keyboard for whatever view holds focus in the activity. Flag 2 is
                // HIDE_NOT_ALWAYS. A failure is only logged, and the picker still launches.
                Object systemService2 = activity2.getSystemService("input_method");
                InputMethodManager inputMethodManager2 = systemService2 instanceof InputMethodManager ? (InputMethodManager) systemService2 : null;
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    }
                }
            } catch (Exception e) {
                Logger3.warnError("FileChooserManager", "无法隐藏软键盘", e);
            }
        }
        // Camera path: capture is requested and the accepted types include media. A permission
        // check result of 0 is PERMISSION_GRANTED, so the camera launches directly; otherwise the
        // camera permission is requested through the launcher.
        if (fileChooserParams != null && fileChooserParams.isCaptureEnabled() && MimeTypes.hasMediaTypes(fileChooserParams)) {
            String[] strArr = {"android.permission.CAMERA"};
            if (ComposeUtils.checkSelfPermission(activity2, strArr[0]) == 0) {
                fileChooserManager.launchCamera();
            } else {
                fileChooserManager.permissionLauncher.launch(strArr);
            }
        } else {
            // Use the media picker when the accepted types include images or other known media types.
            boolean z = false;
            if ((fileChooserParams == null || !fileChooserParams.isCaptureEnabled()) && MimeTypes.hasMediaTypes(fileChooserParams)) {
                List b = MimeTypes.acceptTypes(fileChooserParams);
                Iterator it = b.iterator();
                while (it.hasNext()) {
                    if (StringUtils2.areEqual((String) it.next(), "image/*")) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    List b2 = MimeTypes.acceptTypes(fileChooserParams);
                    Iterator it2 = b2.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        if (StringUtils2.areEqual(str, "image/*") || CollectionUtils.contains(MimeTypes.mediaTypes, MimeTypes.normalize(str))) {
                            z = true;
                            break;
                        }
                    }
                }
            }
            // This reads back the same params object stored on the manager above.
            WebChromeClient.FileChooserParams fileChooserParams2 = fileChooserManager.fileChooserParams;
            if (z) {
                List<String> acceptTypes = MimeTypes.acceptTypes(fileChooserParams2);
                ArrayList arrayList = new ArrayList();
                for (String acceptType : acceptTypes) {
                    String normalized = MimeTypes.normalize(acceptType);
                    if (normalized != null) {
                        arrayList.add(normalized);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    String str3 = (String) obj;
                    if (MimeTypes.mediaTypes.contains(str3) || StringUtils2.areEqual(str3, "image/*")) {
                        arrayList2.add(obj);
                    }
                }
                List distinctTypes = CollectionUtils.distinct(arrayList2);
                String str4 = (String) (distinctTypes.size() == 1 ? distinctTypes.get(0) : null);
                PickRequest request = ClassMapper.pickRequest(str4 != null && !str4.equals("image/*") ? new SingleMimeType(str4) : ImageOnlyType.INSTANCE);
                WebChromeClient.FileChooserParams fileChooserParams4 = fileChooserManager.fileChooserParams;
                // Mode 1 is MODE_OPEN_MULTIPLE, which selects the multi-item launcher; null params
                // or any other mode pick a single item.
                if (fileChooserParams4 != null && fileChooserParams4.getMode() == 1) {
                    fileChooserManager.multiplePickLauncher.launch(request);
                } else {
                    fileChooserManager.singlePickLauncher.launch(request);
                }
            } else {
                try {
                    // createIntent is absent when the params are null. A generic GET_CONTENT
                    // intent for openable content of any type is then built, narrowed by the
                    // EXTRA_MIME_TYPES list.
                    Intent createIntent = fileChooserParams2 != null ? fileChooserParams2.createIntent() : null;
                    if (createIntent == null) {
                        createIntent = new Intent("android.intent.action.GET_CONTENT");
                        createIntent.setType("*/*");
                        createIntent.addCategory("android.intent.category.OPENABLE");
                        createIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*", "audio/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "text/plain", "application/zip"});
                    }
                    BaseBreakIterator.applyChooserParams(createIntent, fileChooserManager.fileChooserParams);
                    WebChromeClient.FileChooserParams fileChooserParams3 = fileChooserManager.fileChooserParams;
                    // Multiple selection is set from the mode every time, overriding whatever the
                    // intent carried.
                    createIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", fileChooserParams3 != null && fileChooserParams3.getMode() == 1);
                    fileChooserManager.documentPickLauncher.launch(createIntent);
                } catch (Exception e2) {
                    // Launch failures, such as no activity able to handle the intent, are logged
                    // and manager.reset() is called instead of propagating.
                    Logger3.error("FileChooserManager", "启动文件选择器失败", e2);
                    fileChooserManager.reset();
                }
            }
        }
        // Returning true tells WebView this client handles the chooser and will answer
        // filePathCallback itself.
        return true;
    }
}
