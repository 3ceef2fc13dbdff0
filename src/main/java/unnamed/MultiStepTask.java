/*
 * A single function reference whose runStep branches on stepIndex, which is fixed at construction.
 * The receiver held by FunctionReferenceImpl is cast to the type each step expects. Steps cover
 * dismissing or starting updates for two view models, setting up a content-capture session,
 * dispatching focus events, changing home view model state, restarting the process, reading the
 * clipboard, and handling float-bar flag, expand and compact actions. Any index above 28 runs the
 * compact default. Every Throwable a step raises, checked ones included, is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.webkit.WebView;

import cn.norvavio.ainote.feature.update.AppUpdateType;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.ainote.ui.AppRestartActivity;

import java.lang.ref.Reference;

import org.json.JSONObject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MultiStepTask extends FunctionReferenceImpl implements NullaryFunction {
    public final int stepIndex;

    /**
     * The first argument goes to FunctionReferenceImpl as the arity and callable becomes the
     * receiver; the branch is chosen by the last argument, not the first.
     */
    public MultiStepTask(int stepIndex, Object callable, Class targetType, String lifecycle, String state, int jobType, int sortLevel, int stepIndex1) {
        super(stepIndex, callable, targetType, lifecycle, state, jobType);
        this.stepIndex = stepIndex1;
    }

    @Override
    public final Object runStep() {
        try {
            // Starts true and is cleared by steps 23 and 27 when a lookup comes back null.
            boolean flag = true;
            // Result of step 27; stays false when the click is throttled.
            boolean flagSent = false;
            // Stays null unless a step sets it, so steps 0, 4 and 15 store or return null by
            // default.
            Object result = null;
            switch (stepIndex) {
                case 0: {
                    SettingsUpdateViewModel viewModel = (SettingsUpdateViewModel) this.receiver;
                    MutableStateFlow updateInfoState = viewModel.updateInfoState;
                    UpdateRepository repository = viewModel.updateRepository;
                    UpdateInfo value = (UpdateInfo) updateInfoState.getValue();
                    if (value != null) {
                        // A forced update stays in the state. Any other update has its latest
                        // version marked as ignored and its dialog dismissed, and the state
                        // becomes null. For example, with an optional update the order is
                        // ignoreVersion, then dismiss, then null.
                        if (value.getUpdateType() == AppUpdateType.Force) {
                            result = value;
                        } else {
                            repository.preferences.ignoreVersion(value.getLatestVersion());
                            repository.dialogState.dismiss();
                        }
                    }
                    // Written on every path, so a state that was already null is written again as
                    // null.
                    updateInfoState.setValue(result);
                    return Unit.INSTANCE;
                }
                case 1: {
                    SettingsUpdateViewModel viewModel = (SettingsUpdateViewModel) this.receiver;
                    UpdateInfo value = (UpdateInfo) viewModel.updateInfoState.getValue();
                    // Nothing starts when no update info is pending.
                    if (value != null) {
                        viewModel.updateRepository.startUpdate(value);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    SettingsUpdateViewModel viewModel = (SettingsUpdateViewModel) this.receiver;
                    // Dismisses whatever the update type is, unlike step 0, so a forced update is
                    // cleared as well.
                    viewModel.updateRepository.dialogState.dismiss();
                    viewModel.updateInfoState.setValue(null);
                    return Unit.INSTANCE;
                }
                case 3: {
                    SettingsUpdateViewModel viewModel = (SettingsUpdateViewModel) this.receiver;
                    // Launches SettingsUpdateBlock on the view model's scope and returns at once
                    // without waiting for it.
                    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsUpdateBlock(viewModel, null, 0));
                    return Unit.INSTANCE;
                }
                case 4: {
                    View view = (View) this.receiver;
                    int i2 = Build.VERSION.SDK_INT;
                    // Content capture is only switched on from API 30, while the session lookup
                    // runs from API 29, so on API 29 the session is read without that call.
                    if (i2 >= 30) {
                        ViewApi30.enableContentCapture(view);
                    }
                    if (i2 >= 29) {
                        ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                        if (session != null) {
                            result = new ContentCaptureSessionWrapper(session, view);
                        }
                    }
                    // Null below API 29 or when the view has no session.
                    return result;
                }
                case 5:
                    ((PendingAction) this.receiver).perform();
                    return Unit.INSTANCE;
                case 6:
                    return ((ValueSource) this.receiver).compute();
                case 7:
                    ((PositionTracker) this.receiver).notifyPositionChanged();
                    return Unit.INSTANCE;
                case 8: {
                    FocusStatus inactive = FocusStatus.Inactive;
                    FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
                    androidx.collection.MutableScatterSet targetNodes = invalidator.targetNodes;
                    androidx.collection.MutableScatterSet eventNodes = invalidator.eventNodes;
                    FocusOwnerState owner = invalidator.owner;
                    FocusTarget activeTarget = owner.activeTarget;
                    if (activeTarget == null) {
                        // No focused target: every pending event node becomes inactive
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        // Each long in metadata covers eight slots with one byte each. The final
                        // long is not walked as a group, and with fewer than two longs nothing is
                        // visited.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // A group whose test passes is scanned slot by slot. A slot whose
                                // byte is below 128 holds an element, which is found at index
                                // group times 8 plus slot.
                                if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last
                                    // one. For example, with three metadata longs lastGroup is 1,
                                    // so group 0 scans 8 slots and group 1 scans 7.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255 & slots) < 128) {
                                            ((FocusListenerNode) elements[(group << 3) + slot]).onFocusStateChanged(inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    // Only the last group is short, so this ends the walk right
                                    // after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (activeTarget.attached) {
                        // Reached only when the active target is attached; otherwise neither walk
                        // runs and the sets are just cleared below. The target is invalidated only
                        // if it was queued in targetNodes.
                        if (targetNodes.contains(activeTarget)) {
                            activeTarget.invalidateFocus();
                        }
                        // Read after any invalidation above, so listeners see the refreshed state.
                        FocusStatus focusState = activeTarget.focusState();
                        if (!activeTarget.node.attached) {
                            Checks.throwIllegalState("visitAncestors called on an unattached node");
                        }
                        ChainNode current = activeTarget.node;
                        TreeNode layoutNode = NodeUtil.requireLayoutNode(activeTarget);
                        // Counts nodes whose kindSet has the 0x400 bit, starting from the target's
                        // own node. While the count is at most 1, a listener gets focusState; once
                        // it reaches 2, listeners further up get ActiveParent.
                        int focusTargetCount = 0;
                        // Walk up the ancestors and notify pending event nodes
                        while (layoutNode != null) {
                            // The chain of a layout node is scanned only when its head's
                            // childKindSet shares a bit with 0x1400; otherwise that layout node is
                            // skipped.
                            if ((((ChainNode) layoutNode.chain.head).childKindSet & 0x1400) != 0) {
                                for (; current != null; current = current.parent) {
                                    int kindSet = current.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargetCount++;
                                        }
                                        if (current instanceof FocusListenerNode && eventNodes.contains(current)) {
                                            if (focusTargetCount <= 1) {
                                                ((FocusListenerNode) current).onFocusStateChanged(focusState);
                                            } else {
                                                ((FocusListenerNode) current).onFocusStateChanged(FocusStatus.ActiveParent);
                                            }
                                            // Removing a listener that has been notified keeps the
                                            // final walk from also marking it inactive.
                                            eventNodes.remove(current);
                                        }
                                    }
                                }
                            }
                            // Moves up one layout node and continues from the tail of its chain; a
                            // null parent ends the walk.
                            layoutNode = layoutNode.parentNode();
                            if (layoutNode != null) {
                                TreeNode.Chain chain = layoutNode.chain;
                                if (chain != null) {
                                    current = (TailNode) chain.tail;
                                    continue;
                                }
                            }
                            current = null;
                        }
                        // Remaining event nodes become inactive
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        // The same group walk as in the no-target branch, now over only the
                        // listeners the ancestor walk did not reach.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255 & slots) < 128) {
                                            ((FocusListenerNode) elements[(group << 3) + slot]).onFocusStateChanged(inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // activeTarget is read again here, and focus is reset when there is none or
                    // when the root target reports Inactive.
                    if (owner.activeTarget == null || owner.rootTarget.focusState() == inactive) {
                        owner.resetFocus();
                    }
                    // Both sets are emptied and scheduled is cleared whichever branch ran, so the
                    // next invalidation starts from empty sets.
                    targetNodes.clear();
                    eventNodes.clear();
                    invalidator.scheduled = false;
                    return Unit.INSTANCE;
                }
                case 9:
                    return FocusTarget.resolve(((FocusRequesterHolder) this.receiver).target);
                case 10: {
                    UpdatePromptViewModel viewModel = (UpdatePromptViewModel) this.receiver;
                    // Launches MultiSuspendLambda case 6 on the prompt view model's scope and
                    // returns without waiting for it.
                    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(viewModel, null, 6));
                    return Unit.INSTANCE;
                }
                case 11: {
                    StartupRoute startupRoute = ((HomeViewModel) this.receiver).cachedUser;
                    ((HomeViewModel) this.receiver).cachedUser = null;
                    // The cached route is handed out once, because the field is cleared before
                    // returning, so a second call gets null.
                    return startupRoute;
                }
                case 12:
                    ((HomeViewModel) this.receiver).cookieStore.cookieManager.flush();
                    return Unit.INSTANCE;
                case 13:
                    ((HomeViewModel) this.receiver).avatarUriState.setValue(null);
                    return Unit.INSTANCE;
                case 14: {
                    ProcessRestarter restarter = ((HomeViewModel) this.receiver).restarter;
                    Context context = restarter.context;
                    int myPid = android.os.Process.myPid();
                    // The current pid is logged and put into the intent extra, so the started
                    // activity can read which process sent it.
                    Logger3.info("AppRestart", "delegating process restart, pid=" + myPid);
                    // Built and started on the application context, not on the restarter's context
                    // directly.
                    Intent intent = new Intent(context.getApplicationContext(), AppRestartActivity.class);
                    intent.addFlags(268435456);
                    intent.putExtra("cn.norvavio.ainote.restart.MAIN_PROCESS_PID", myPid);
                    context.getApplicationContext().startActivity(intent);
                    return Unit.INSTANCE;
                }
                case 15: {
                    UpdatePromptViewModel viewModel = (UpdatePromptViewModel) this.receiver;
                    MutableStateFlow updateInfoState = viewModel.updateInfoState;
                    UpdateRepository repository = viewModel.updateRepository;
                    // Same flow as step 0, applied to UpdatePromptViewModel's state and
                    // repository.
                    UpdateInfo value = (UpdateInfo) updateInfoState.getValue();
                    if (value != null) {
                        if (value.getUpdateType() == AppUpdateType.Force) {
                            result = value;
                        } else {
                            repository.preferences.ignoreVersion(value.getLatestVersion());
                            repository.dialogState.dismiss();
                        }
                    }
                    updateInfoState.setValue(result);
                    return Unit.INSTANCE;
                }
                case 16: {
                    UpdatePromptViewModel viewModel = (UpdatePromptViewModel) this.receiver;
                    // Nothing starts when no update info is pending.
                    UpdateInfo value = (UpdateInfo) viewModel.updateInfoState.getValue();
                    if (value != null) {
                        viewModel.updateRepository.startUpdate(value);
                    }
                    return Unit.INSTANCE;
                }
                case 17:
                    ((UpdatePromptViewModel) this.receiver).updateRepository.dialogState.dismiss();
                    ((UpdatePromptViewModel) this.receiver).updateInfoState.setValue(null);
                    return Unit.INSTANCE;
                case 18:
                    ((HomeViewModel) this.receiver).busyState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                case 19: {
                    HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                    // Acts only when loading is in ReadyState. It raises countState by one (for
                    // example, 2 becomes 3), sets busy, and launches the preload; in any other
                    // loading state nothing changes.
                    if (homeViewModel.loadingState.getValue() instanceof ReadyState) {
                        MutableStateFlow mutableLiveState = homeViewModel.countState;
                        mutableLiveState.setValue(((Number) mutableLiveState.getValue()).intValue() + 1);
                        homeViewModel.busyState.setValue(Boolean.TRUE);
                        MultiRoleState repository = homeViewModel.navigator;
                        CoroutineScope scope = CancelUtil.viewModelScope(homeViewModel);
                        // Kind 7 fetches the user's info again for the new page and hands it to the view model's user-info state.
                        PairHolder userInfo = new PairHolder(HomeNotePage.userInfoPreloader(homeViewModel.application), repository);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(userInfo, null, 7));
                    }
                    return Unit.INSTANCE;
                }
                case 20:
                    ((HomeViewModel) this.receiver).getClass();
                    return Unit.INSTANCE;
                case 21: {
                    ((HomeViewModel) this.receiver).busyState.setValue(Boolean.FALSE);
                    TelemetryRecorder startupTelemetryReporter = Logger3.telemetry;
                    // A failure is recorded only if a reporter exists and has not finished, and
                    // the stage falls back to F4 when none is current.
                    if (startupTelemetryReporter != null) {
                        try {
                            if (!startupTelemetryReporter.finished) {
                                String str = startupTelemetryReporter.currentStage;
                                if (str == null) {
                                    str = "F4";
                                }
                                startupTelemetryReporter.recordStage("failed", new StageRequest(str, "startup_failed", "RENDER_PROCESS_GONE", new Exception("RENDER_PROCESS_GONE"), 48));
                            }
                        } catch (Exception e) {
                            // Any exception from recording is logged to both the reporter's logger
                            // and Logger3 and then dropped, so a failing report does not leave the
                            // step.
                            String message = e.getMessage();
                            // Falls back to the exception itself when its message is null.
                            String str2 = kotlin.jvm.internal.Intrinsics.stringPlus("[StartupTelemetry] ignored error: ", message != null ? message : e);
                            startupTelemetryReporter.logger.warn(str2);
                            Logger3.warn("StartupTelemetry", str2);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 22:
                    ((NativeLoginViewModel) this.receiver).selectedUser.setValue(null);
                    return Unit.INSTANCE;
                case 23: {
                    PasteTargetView pasteTargetView = (PasteTargetView) this.receiver;
                    try {
                        // Returns the first clip item as text, or null when there is no clipboard
                        // service, no primary clip, an empty clip, or any RuntimeException while
                        // reading.
                        ClipboardManager clipboardManager = pasteTargetView.getContext().getSystemService(ClipboardManager.class);
                        if (clipboardManager == null) {
                            flag = false;
                        }
                        if (flag) {
                            ClipData primaryClip = clipboardManager.getPrimaryClip();
                            if (primaryClip == null) {
                                flag = false;
                            }
                            if (flag && primaryClip.getItemCount() > 0) {
                                // coerceToText also produces text for items that hold a URI or an
                                // intent instead of text.
                                return primaryClip.getItemAt(0).coerceToText(pasteTargetView.getContext());
                            }
                        }
                        return null;
                    } catch (RuntimeException unused) {
                        return null;
                    }
                }
                case 24:
                    ((PendingRefresh) this.receiver).refresh();
                    return Unit.INSTANCE;
                case 25:
                    ((PendingRefresh) this.receiver).refresh();
                    return Unit.INSTANCE;
                case 26:
                    ((RecordingConstants) this.receiver).getClass();
                    // hide is static, so the getClass call above only serves to throw on a null
                    // receiver.
                    RecordingConstants.hide();
                    return Unit.INSTANCE;
                case 27: {
                    FloatBarActionHandler handler = (FloatBarActionHandler) this.receiver;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Clicks under 700 ms after the last accepted click return false and do not
                    // update the time. For example, with clicks at 1000, 1500 and 1800 ms, the
                    // second is dropped and the third passes because 800 is at least 700.
                    if (elapsedRealtime - handler.lastFlagClickTime < 700) {
                        Logger3.debug("FloatBarActionHandler", "[onFlagClicked] throttled");
                        return Boolean.valueOf(flagSent);
                    }
                    handler.lastFlagClickTime = elapsedRealtime;
                    Reference reference = handler.webViewRef;
                    // The WebView is held through a Reference and may already be gone; the log
                    // then shows webView=false.
                    WebView webView = reference != null ? (WebView) reference.get() : null;
                    int intValue = ((Number) RecordingLiveData.timerValue.getValue()).intValue();
                    StringBuilder sb = new StringBuilder("[onFlagClicked] seconds=");
                    sb.append(intValue);
                    sb.append(", webView=");
                    if (webView == null) {
                        flag = false;
                    }
                    sb.append(flag);
                    Logger3.debug("FloatBarActionHandler", sb.toString());
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("action", "flag");
                    // timestamp carries the recording timer's integer value, the same number
                    // logged as seconds.
                    jSONObject.put("timestamp", intValue);
                    UserInfoCallback channel = WebViewBridge.userInfoCallback;
                    // The result is whatever dispatchEvent reports, including when the WebView is
                    // null.
                    flagSent = WebViewBridge.dispatchEvent(webView, "event.note.recorder.floatBar.onAction", jSONObject);
                    return Boolean.valueOf(flagSent);
                }
                case 28: {
                    FloatBarActionHandler handler = (FloatBarActionHandler) this.receiver;
                    Logger3.debug("FloatBarActionHandler", "[onExpandClicked]");
                    // The context is read before report and onExpand run. If it is null, those two
                    // still run but the app is not brought forward.
                    Context context = (Context) handler.contextProvider.runStep();
                    handler.report("expand");
                    handler.onExpand.runStep();
                    if (context != null) {
                        try {
                            Intent intent = new Intent(context, AppActivity.class);
                            intent.setFlags(872415232);
                            context.startActivity(intent);
                        } catch (Exception e2) {
                            Logger3.error("FloatBarActionHandler", "Failed to bring app to front", e2);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    FloatBarActionHandler handler = (FloatBarActionHandler) this.receiver;
                    // Runs beforeCompact, switches the shared view mode to SUBTITLE, then runs
                    // afterCompact, in that order.
                    Logger3.debug("FloatBarActionHandler", "[onCompactClicked] switching to SUBTITLE mode");
                    handler.beforeCompact.runStep();
                    ViewMode newMode = ViewMode.SUBTITLE;
                    RecordingLiveData.viewMode.setValue(newMode);
                    handler.afterCompact.runStep();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged and unwrapped, including a checked JSONException
            // from step 27.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails, the original throwable propagates,
        // and the declared return is never reached.
        throw (T) thrown;
    }
}
