/*
 * Runs one of many unrelated short jobs chosen by kind, casting payload to the type that job works
 * on and returning when the job ends. Most jobs read and change fields of their payload and call
 * its methods, so the object must match the kind or the cast throws ClassCastException. The jobs
 * cover activity recreation, traced semantics and content-capture checks, a spring animation frame
 * step that reposts itself, clamping floating windows to the screen, emoji font loading with
 * callbacks, batched keyboard commands, lifecycle pause and stop events, and single calls on
 * views, dialogs and services. The runnable keeps no state apart from its two final fields.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import cn.norvavio.ainote.webview.keepalive.WebViewKeepAliveService;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJsCallback;
import cn.norvavio.moffice.main.bridge.bridgecore.BaseAccountBridge;
import cn.norvavio.moffice.main.web.LoginWebViewDialog;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the job in run: 0 to 27 have their own cases and every other value, negatives
     * included, goes to the default toast.
     */
    public final int kind;
    /**
     * Target of the job, cast in run to the one type the chosen kind expects.
     */
    public final Object payload;

    public TaskRunnable2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case ends with its own return, so one kind never falls through into another.
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) this.payload;
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreateHelper.handler;
                    Method method = ActivityRecreateHelper.recreateMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and above always use the public recreate and skip the reflective
                    // route.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // Falls back to a plain recreate when the reflective path is unavailable or fails.
                    boolean recreated = false;
                    // The reflective route needs the cached method on API 26 and 27, and at least
                    // one of mainField or altField on any level below 28; otherwise recreated
                    // stays false and the plain recreate below runs.
                    if (((sdkInt != 26 && sdkInt != 27) || method != null) && (ActivityRecreateHelper.mainField != null || ActivityRecreateHelper.altField != null)) {
                        try {
                            // Both the token and the activity thread must be found for this
                            // activity; a null from either lookup drops to the plain recreate.
                            Object token = ActivityRecreateHelper.activityTokens.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRecreateHelper.activityThreads.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The watcher is registered and a kind 1 PostRunnable carrying
                                    // the token is posted to the helper's handler before the
                                    // activity is recreated.
                                    ActivityLifecycleWatcher activityLifecycleWatcher = new ActivityLifecycleWatcher(activity);
                                    application.registerActivityLifecycleCallbacks(activityLifecycleWatcher);
                                    handler.post(new PostRunnable(1, activityLifecycleWatcher, token, false));
                                    if (sdkInt == 26 || sdkInt == 27) {
                                        try {
                                            // On 26 and 27 the cached method is called on the
                                            // activity thread with the token and fixed null, zero
                                            // and false arguments in place of recreate.
                                            method.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                        } finally {
                                            // Posting from finally queues the kind 2 PostRunnable
                                            // with the application and watcher even when the
                                            // invoke throws.
                                            handler.post(new PostRunnable(2, application, activityLifecycleWatcher, false));
                                        }
                                    } else {
                                        try {
                                            activity.recreate();
                                        } finally {
                                            handler.post(new PostRunnable(2, application, activityLifecycleWatcher, false));
                                        }
                                    }
                                    // Reached only when nothing was thrown; any Throwable is
                                    // swallowed and leaves recreated false, which triggers the
                                    // fallback.
                                    recreated = true;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 1: {
                FrameExecutor frameExecutor = (FrameExecutor) this.payload;
                // The trace section wraps the executor run and is closed in finally even if
                // execute throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    frameExecutor.execute();
                    return;
                } finally {
                    Trace.endSection();
                }
            }
            case 2: {
                TouchDispatchView touchDispatchView = (TouchDispatchView) this.payload;
                // The pending flag is cleared first; only a stored event whose masked action is 10
                // (ACTION_HOVER_EXIT) is dispatched, and any other action is reported as an
                // illegal state.
                touchDispatchView.hoverExitPending = false;
                MotionEvent lastHoverEvent = touchDispatchView.lastHoverEvent;
                if (lastHoverEvent.getActionMasked() == 10) {
                    touchDispatchView.dispatchHoverExit(lastHoverEvent);
                } else {
                    CoroutineErrors.reportIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
            case 3: {
                SemanticsHost semanticsHost = (SemanticsHost) this.payload;
                Trace.beginSection("measureAndLayout");
                try {
                    // Measure and layout run before the semantics check so the check sees the
                    // updated tree; semanticsPending is cleared only after the check returns
                    // without throwing.
                    semanticsHost.rootNode.remeasure(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsHost.checkSemanticsChanges();
                    semanticsHost.semanticsPending = false;
                    return;
                } finally {
                    Trace.endSection();
                }
            }
            case 4: {
                ContentCaptureTracker contentCaptureTracker = (ContentCaptureTracker) this.payload;
                // The whole check, including appear events and the id update, is skipped while the
                // tracker is inactive.
                if (contentCaptureTracker.isActive()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        TouchDispatchView touchDispatchView = contentCaptureTracker.view;
                        touchDispatchView.updateSemantics(true);
                        androidx.collection.IntSet intHashSet = contentCaptureTracker.idSet;
                        // The set's keys and metadata are read directly; each metadata word holds
                        // eight one-byte slot controls, and the walk covers words 0 through
                        // lastGroup, so fewer than two words means nothing is scanned.
                        int[] keys = intHashSet.elements;
                        long[] controls = intHashSet.metadata;
                        int lastGroup = controls.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long control = controls[group];
                                // The word is scanned unless every one of its eight bytes has its
                                // high bit set and its low bit clear; a used slot's byte is below
                                // 128, so any used slot makes this test true.
                                if ((((~control) << 7) & control & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Words before lastGroup scan all 8 slots; when group equals
                                    // lastGroup, ~0 is -1, whose top bit gives 1, so that last
                                    // word scans 7 (e.g. lastGroup 2: groups 0 and 1 give 8, group
                                    // 2 gives 7).
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The lowest byte of the shifted word is the current
                                        // slot's control, and a used slot's key sits at index
                                        // group * 8 + slot.
                                        if ((control & 255) < 128) {
                                            int id = keys[(group << 3) + slot];
                                            // Each tracked id missing from the current ids gets a
                                            // disappear event and its own send on the change
                                            // channel.
                                            if (!contentCaptureTracker.currentIds().contains(id)) {
                                                contentCaptureTracker.pendingEvents.add(new ContentCaptureEvent(id, contentCaptureTracker.timestamp, EventType.VIEW_DISAPPEAR, null));
                                                contentCaptureTracker.changeChannel.send(Unit.INSTANCE);
                                            }
                                        }
                                        // Shifting by 8 brings the next slot's control byte into
                                        // the low position.
                                        control >>= 8;
                                    }
                                    // Only the last word scans fewer than 8 slots, so this ends
                                    // the walk there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                } else {
                                    group++;
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events are collected from the semantics root into appearList
                            // after every disappearance has been queued.
                            contentCaptureTracker.sendAppearEvents(touchDispatchView.getSemanticsOwner().getRootNode(), contentCaptureTracker.appearList);
                        } finally {
                            Trace.endSection();
                        }
                        // The current ids become the tracked set for the next check; finishCheck
                        // then runs and appearPending is cleared, all inside the outer trace
                        // section that finally closes.
                        contentCaptureTracker.updateCurrentIds(contentCaptureTracker.currentIds());
                        contentCaptureTracker.finishCheck();
                        contentCaptureTracker.appearPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 5: {
                // The scheduler comes from the payload's holder; uptimeMillis is read once so
                // every animator stepped in this frame uses the same time.
                AnimationScheduler animationScheduler = (AnimationScheduler) ((AnimationScheduler) this.payload).holder.scheduler;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList entries = animationScheduler.entries;
                long delayCheckTime = SystemClock.uptimeMillis();
                for (int index = 0; index < entries.size(); index++) {
                    SpringAnimator springAnimator = (SpringAnimator) entries.get(index);
                    if (springAnimator != null) {
                        MenuItemCache menuItemCache = animationScheduler.cache;
                        // An animator whose cached delay time is at or after the check time is
                        // skipped this frame; once the time has passed, its entry is removed and
                        // it steps normally.
                        Long delayUntil = (Long) menuItemCache.get(springAnimator);
                        if (delayUntil != null) {
                            if (delayUntil.longValue() >= delayCheckTime) {
                                continue;
                            }
                            menuItemCache.remove(springAnimator);
                        }
                        long lastTime = springAnimator.lastUpdateTime;
                        // A lastUpdateTime of 0 marks an animator that has not stepped yet: it
                        // records the time and reports its position unchanged.
                        if (lastTime == 0) {
                            springAnimator.lastUpdateTime = uptimeMillis;
                            springAnimator.notifyPosition(springAnimator.position);
                        } else {
                            springAnimator.lastUpdateTime = uptimeMillis;
                            float timeScale = SpringAnimator.getSharedScheduler().timeScale;
                            // Elapsed time is divided by the shared time scale, e.g. 32 ms at
                            // scale 2.0 gives a 16 ms step; a scale of 0 gives Integer.MAX_VALUE
                            // instead of dividing by zero.
                            long deltaTime = timeScale == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - lastTime) / timeScale);
                            // A pending snap adopts any waiting target, jumps to the final
                            // position with zero velocity and leaves finished true.
                            boolean finished = springAnimator.snapPending;
                            float pendingTarget = springAnimator.pendingTarget;
                            if (finished) {
                                // Float.MAX_VALUE in pendingTarget means no target change is
                                // waiting.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    springAnimator.spring.finalPosition = pendingTarget;
                                    springAnimator.pendingTarget = Float.MAX_VALUE;
                                }
                                springAnimator.position = (float) springAnimator.spring.finalPosition;
                                springAnimator.velocity = 0.0f;
                                springAnimator.snapPending = false;
                            } else {
                                SpringForceModel springForceModel = springAnimator.spring;
                                float position = springAnimator.position;
                                float velocity = springAnimator.velocity;
                                if (pendingTarget != Float.MAX_VALUE) {
                                    // With a target change waiting, the step is split: the first
                                    // half solves toward the old final position, then the new
                                    // target applies and the second half starts from that result;
                                    // 17 ms gives two 8 ms halves, because integer division drops
                                    // the remainder.
                                    long halfDelta = deltaTime / 2L;
                                    FlingCalculator halfStep = springForceModel.solve(position, velocity, halfDelta);
                                    SpringForceModel updatedSpring = springAnimator.spring;
                                    updatedSpring.finalPosition = springAnimator.pendingTarget;
                                    springAnimator.pendingTarget = Float.MAX_VALUE;
                                    // In each solver result, the velocity field carries the new
                                    // position and the scale field the new velocity, as these
                                    // assignments read them.
                                    FlingCalculator fullStep = updatedSpring.solve(halfStep.velocity, halfStep.scale, halfDelta);
                                    springAnimator.position = fullStep.velocity;
                                    springAnimator.velocity = fullStep.scale;
                                } else {
                                    FlingCalculator step = springForceModel.solve(position, velocity, deltaTime);
                                    springAnimator.position = step.velocity;
                                    springAnimator.velocity = step.scale;
                                }
                                // Position is kept within plus or minus Float.MAX_VALUE.
                                float clamped = Math.min(springAnimator.position, Float.MAX_VALUE);
                                springAnimator.position = clamped;
                                springAnimator.position = Math.max(clamped, (float) (-Float.MAX_VALUE));
                                float currentVelocity = springAnimator.velocity;
                                SpringForceModel checkSpring = springAnimator.spring;
                                // The animator finishes only when both its speed and its distance
                                // to the final position are below the spring's thresholds; it is
                                // then placed exactly on the final position with zero velocity.
                                if (Math.abs(currentVelocity) < checkSpring.velocityThreshold && Math.abs(springAnimator.position - ((float) checkSpring.finalPosition)) < checkSpring.positionThreshold) {
                                    springAnimator.position = (float) springAnimator.spring.finalPosition;
                                    springAnimator.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // This clamp also covers the snap path, which skipped the one above.
                            springAnimator.position = Math.min(springAnimator.position, Float.MAX_VALUE);
                            springAnimator.position = Math.max(springAnimator.position, (float) (-Float.MAX_VALUE));
                            // The listener sees the new position before any end handling runs.
                            springAnimator.notifyPosition(springAnimator.position);
                            // On finish the animator is deactivated, its delay entry dropped and
                            // its slot in the shared scheduler nulled rather than removed, so list
                            // indices stay valid; needsCompaction defers the removal.
                            if (finished) {
                                ArrayList endListeners = springAnimator.endListeners;
                                springAnimator.active = false;
                                AnimationScheduler sharedScheduler = SpringAnimator.getSharedScheduler();
                                sharedScheduler.cache.remove(springAnimator);
                                ArrayList sharedEntries = sharedScheduler.entries;
                                int indexOf = sharedEntries.indexOf(springAnimator);
                                if (indexOf >= 0) {
                                    sharedEntries.set(indexOf, null);
                                    sharedScheduler.needsCompaction = true;
                                }
                                // Resetting lastUpdateTime to 0 makes a later start take the
                                // first-frame path again.
                                springAnimator.lastUpdateTime = 0L;
                                for (int i = 0; i < endListeners.size(); i++) {
                                    if (endListeners.get(i) != null) {
                                        CoroutineErrors.reportNotImplemented();
                                        return;
                                    }
                                }
                                for (int i = endListeners.size() - 1; i >= 0; i--) {
                                    if (endListeners.get(i) == null) {
                                        endListeners.remove(i);
                                    }
                                }
                            }
                        }
                    }
                }
                // Null slots are removed from back to front so each removal does not shift indices
                // still to be checked.
                if (animationScheduler.needsCompaction) {
                    for (int i = entries.size() - 1; i >= 0; i--) {
                        if (entries.get(i) == null) {
                            entries.remove(i);
                        }
                    }
                    // Once no animators remain on API 33 or higher, the duration scale listener is
                    // unregistered and its holder slot cleared.
                    if (entries.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ListenerHolder listenerHolder = animationScheduler.listenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) listenerHolder.first);
                        listenerHolder.first = null;
                    }
                    animationScheduler.needsCompaction = false;
                }
                // A new frame callback is posted only while animators remain, so the loop stops by
                // itself when all have finished.
                if (entries.size() > 0) {
                    ((Choreographer) animationScheduler.choreographerHelper.target).postFrameCallback(new FrameCallbackWrapper(animationScheduler.owner, 0));
                }
                return;
            }
            case 6:
                ((WebView) this.payload).clearHistory();
                return;
            case 7:
                BaseAccountBridge.postArgumentError((AccountJsCallback) this.payload);
                return;
            case 8:
                ((DeferredAction) this.payload).invoke();
                return;
            case 9: {
                ReportFullyDrawnExecutor reportFullyDrawnExecutor = (ReportFullyDrawnExecutor) this.payload;
                Runnable runnable = reportFullyDrawnExecutor.pendingRunnable;
                // The pending runnable runs at most once, because it is cleared only after it
                // returns; a null means there is nothing to do.
                if (runnable != null) {
                    runnable.run();
                    reportFullyDrawnExecutor.pendingRunnable = null;
                    return;
                }
                return;
            }
            case 10:
                ViewStateHelper.release((ViewStateHelper) this.payload);
                return;
            case 11: {
                PositionTracker positionTracker = (PositionTracker) this.payload;
                WindowHost windowHost = positionTracker.host;
                WindowManager.LayoutParams layoutParams = windowHost.getLayoutParams();
                View anchorView = windowHost.getAnchorView();
                // Layout params and an anchor view are both required; a width or height of zero or
                // less becomes null and ends the job without moving the window.
                if (layoutParams != null && anchorView != null) {
                    Integer width = Integer.valueOf(anchorView.getWidth());
                    if (width.intValue() <= 0) {
                        width = null;
                    }
                    Integer height = Integer.valueOf(anchorView.getHeight());
                    if (height.intValue() <= 0) {
                        height = null;
                    }
                    if (width != null && height != null) {
                        ListenerHolder listenerHolder = positionTracker.listener;
                        int widthValue = width.intValue();
                        int heightValue = height.intValue();
                        int edge = positionTracker.y;
                        WindowHost targetHost = (WindowHost) listenerHolder.second;
                        Context context = (Context) listenerHolder.first;
                        Object viewMode = RecordingLiveData.viewMode.getValue();
                        ViewMode subtitleMode = ViewMode.SUBTITLE;
                        boolean changed = true;
                        // In subtitle mode, or when edge is 0, the window is clamped inside the
                        // screen; otherwise edge picks the side it is docked against.
                        if (viewMode == subtitleMode || edge == 0) {
                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                            Pair insets = targetHost.getInsets();
                            int leftInset = ((Number) insets.getFirst()).intValue();
                            int rightInset = ((Number) insets.getSecond()).intValue();
                            int x = layoutParams.x;
                            int widthPixels = displayMetrics.widthPixels;
                            ViewMode currentMode = (ViewMode) RecordingLiveData.viewMode.getValue();
                            if (currentMode == subtitleMode) {
                                // Subtitle mode keeps the whole window inside the insets, and maxX
                                // is floored at 0; e.g. screen 1080 px, right inset 0 and window
                                // 400 clamp x to between leftInset and 680.
                                int maxX = (widthPixels - rightInset) - widthValue;
                                if (maxX < 0) {
                                    maxX = 0;
                                }
                                x = RangesKt.coerceIn(x, leftInset, maxX);
                            } else {
                                // Other modes let half the window pass either inset; a 400 px
                                // window can reach x = leftInset - 200.
                                int halfWidth = widthValue / 2;
                                x = RangesKt.coerceIn(x, leftInset - halfWidth, (widthPixels - rightInset) - halfWidth);
                            }
                            // y stays between 0 and the host's maximum for this height.
                            int maxHeight = targetHost.getMaxHeight(heightValue);
                            int y = layoutParams.y;
                            int clampedY = RangesKt.coerceIn(y, 0, maxHeight);
                            // changed is true only when the clamped x or y differs from the
                            // current params.
                            changed = (x == layoutParams.x && clampedY == y) ? false : true;
                            layoutParams.x = x;
                            layoutParams.y = clampedY;
                        } else {
                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                            // 48 dp in pixels; at density 2.0 this is 96 px.
                            int margin = (int) (displayMetrics.density * 48.0f);
                            Pair insets = targetHost.getInsets();
                            int leftInset = ((Number) insets.getFirst()).intValue();
                            int rightInset = ((Number) insets.getSecond()).intValue();
                            int x;
                            // edge -1 puts the window margin pixels past the left inset, edge 1
                            // puts its right side margin pixels past the right inset, and any
                            // other value keeps x.
                            if (edge != -1) {
                                if (edge != 1) {
                                    x = layoutParams.x;
                                } else {
                                    x = (displayMetrics.widthPixels - rightInset) - widthValue + margin;
                                }
                            } else {
                                x = leftInset - margin;
                            }
                            int maxHeight = targetHost.getMaxHeight(heightValue);
                            int y = layoutParams.y;
                            int clampedY = RangesKt.coerceIn(y, 0, maxHeight);
                            if (x == layoutParams.x && clampedY == y) {
                                changed = false;
                            }
                            layoutParams.x = x;
                            layoutParams.y = clampedY;
                        }
                        // The host applies the layout only when something changed, and
                        // updatePosition runs only if applyLayout returns true.
                        if (changed && windowHost.applyLayout(anchorView, layoutParams)) {
                            positionTracker.updatePosition();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                FloatingWindowController popupTask = (FloatingWindowController) this.payload;
                WindowManager.LayoutParams layoutParams = popupTask.layoutParams;
                if (layoutParams != null) {
                    FloatingView popupView = popupTask.getView();
                    if (popupView != null) {
                        DisplayMetrics displayMetrics = popupView.getContext().getResources().getDisplayMetrics();
                        float density = displayMetrics.density;
                        // Popup width is 94% of the screen width in dp, capped at 370 dp, then
                        // converted to pixels; 1080 px at density 3.0 is 360 dp, 94% is 338.4 dp,
                        // giving 1015 px.
                        float widthDp = displayMetrics.widthPixels / density * 0.94f;
                        int popupWidth = (int) ((widthDp > 370.0f ? 370.0f : widthDp) * density);
                        Pair envelopePair = popupView.getSafeInsets();
                        int leftInset = ((Number) envelopePair.getFirst()).intValue();
                        int rightInset = ((Number) envelopePair.getSecond()).intValue();
                        int reservedHeight = (int) (160.0f * density);
                        // A popup wider than the free space gets a maximum x of 0, so the range
                        // stays valid.
                        int maxX = (displayMetrics.widthPixels - rightInset) - popupWidth;
                        int boundedMaxX = maxX >= 0 ? maxX : 0;
                        // maxY is the 160 dp reserve passed through the view's metrics; the new y
                        // is the smaller of y and maxY, with no lower bound.
                        int maxY = popupView.metrics.convert(reservedHeight);
                        int x = RangesKt.coerceIn(layoutParams.x, leftInset, boundedMaxX);
                        int y = layoutParams.y;
                        if (y <= maxY) {
                            maxY = y;
                        }
                        // The view manager is updated only when x or y changed; an exception from
                        // updateViewLayout is swallowed, and the params keep the new values.
                        if (x != layoutParams.x || maxY != y) {
                            layoutParams.x = x;
                            layoutParams.y = maxY;
                            ViewManager viewManager = popupTask.viewManager;
                            if (viewManager != null) {
                                try {
                                    viewManager.updateViewLayout(popupView, layoutParams);
                                    return;
                                } catch (Exception ignored) {
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                FontLoader fontLoader = (FontLoader) this.payload;
                // A loader whose listener is already null is skipped without fetching anything.
                synchronized (fontLoader.lock) {
                    if (fontLoader.listener == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontInfo info = fontLoader.fetchFontInfo();
                    int resultCode = info.resultCode;
                    if (resultCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any result code other than 0 becomes an exception handled by the failure
                    // path below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    SessionStore metadataRepo;
                    try {
                        int traceId = TraceConstants.TRACE_ID;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoader.context;
                        FontInfo[] fontInfoArr = {info};
                        TypefaceHolder typefaceHolder = TypefaceCompatHelper.instance;
                        TraceHelper.beginTrace("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatHelper.instance.createFromFontInfo(context, fontInfoArr, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // Both a mapped font buffer and the typeface are required; a missing one
                        // throws into the failure path.
                        MappedByteBuffer fontBuffer = FontFileReader.readFontFile(fontLoader.context, info.uri);
                        if (fontBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The metadata parsed from the buffer is paired with the typeface;
                            // each trace section is ended on success and on every throw, so begins
                            // and ends stay balanced.
                            metadataRepo = new SessionStore(typeface, Notifier.parseMetadata(fontBuffer));
                        } catch (Throwable createError) {
                            int createTraceId = TraceConstants.TRACE_ID;
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        int buildTraceId = TraceConstants.TRACE_ID;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The listener is read again under the lock, so one cleared while loading gets
                    // no callback; finish runs after success and after failure.
                    synchronized (fontLoader.lock) {
                        FontLoadCallback callback = fontLoader.listener;
                        if (callback != null) {
                            callback.onSuccess(metadataRepo);
                        }
                    }
                    fontLoader.finish();
                    return;
                } catch (Throwable error) {
                    failure = error;
                }
                synchronized (fontLoader.lock) {
                    FontLoadCallback callback = fontLoader.listener;
                    if (callback != null) {
                        callback.onError(failure);
                    }
                }
                fontLoader.finish();
                return;
            }
            case 14:
                ((LoginWebViewDialog) this.payload).dismiss();
                return;
            case 15: {
                SemaphoreTask semaphoreTask = (SemaphoreTask) this.payload;
                Semaphore semaphore = semaphoreTask.semaphore;
                SemaphoreTask.ReplyCallback resultCallback = semaphoreTask.callback;
                // With no callback the job does nothing; otherwise it waits for a permit, gives up
                // silently if interrupted, and delivers the source's value while holding the
                // permit that finally releases.
                if (resultCallback != null) {
                    try {
                        semaphore.acquire();
                    } catch (InterruptedException ignored) {
                        return;
                    }
                    try {
                        resultCallback.onResult(semaphoreTask.source.get());
                        return;
                    } finally {
                        semaphore.release();
                    }
                } else {
                    return;
                }
            }
            case 16:
                ((RetryTask) this.payload).execute();
                return;
            case 17:
                ResourceReleaser.release((ResourceReleaser) this.payload);
                return;
            case 18: {
                JsBridgeView jsBridgeView = (JsBridgeView) this.payload;
                SelectionAwareInputConnection inputConnection = jsBridgeView.connection;
                if (inputConnection != null) {
                    // The script returns 0 when the focused element is not the one with id
                    // otl-virtual-input, 2 when the editor's selection is not empty, and 1
                    // otherwise; JsEvaluationCallback gets the result together with this view and
                    // its connection.
                    jsBridgeView.evaluateJavascript("\n    (function() {\n        var activeElement = document.activeElement;\n        if (!activeElement || activeElement.id !== 'otl-virtual-input') {\n            return 0;\n        }\n        var editor = window.APP && window.APP.OTL;\n        var hasSelection = !!(editor && editor.state && editor.state.selection &&\n            !editor.state.selection.empty);\n        return hasSelection ? 2 : 1;\n    })()\n", new JsEvaluationCallback(jsBridgeView, inputConnection));
                    return;
                }
                return;
            }
            case 19: {
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.payload;
                androidx.lifecycle.LifecycleRegistry lifecycleRegistry = lifecycleOwner.registry;
                // ON_PAUSE is sent only when resumeCount is 0; ON_STOP follows only when
                // startCount is also 0 and pausedFlag is set, which may be left over from an
                // earlier run.
                if (lifecycleOwner.resumeCount == 0) {
                    lifecycleOwner.pausedFlag = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startCount == 0 && lifecycleOwner.pausedFlag) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stoppedFlag = true;
                    return;
                }
                return;
            }
            case 20:
                DeferredCleaner.clean((DeferredCleaner) this.payload);
                return;
            case 21: {
                SideSheetBehavior behavior = (SideSheetBehavior) ((DispatchWrapper) this.payload).value;
                int state = behavior.state;
                // Only a state of 2 is reset to 0; any other state is left alone.
                if (state == 2 && state != 0) {
                    behavior.state = 0;
                }
                return;
            }
            case 22: {
                View view = (View) this.payload;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 23: {
                FocusInputTask focusInputTask = (FocusInputTask) this.payload;
                DispatchHolder holder = focusInputTask.holder;
                focusInputTask.pending = null;
                androidx.compose.runtime.collection.MutableVector queue = focusInputTask.queue;
                View view = focusInputTask.view;
                // When the view lacks focus and another focused view edits text, the queued
                // commands are dropped without acting.
                if (!view.isFocused()) {
                    View findFocus = view.getRootView().findFocus();
                    if (findFocus != null && findFocus.onCheckIsTextEditor()) {
                        queue.clear();
                        return;
                    }
                }
                // Commands fold in order: ordinal 0 sets inputStarted and keyboardVisible to true,
                // ordinal 1 sets both to false, and ordinals 2 and 3 set keyboardVisible to
                // whether the command is ShowKeyboard unless input is currently false; e.g.
                // ordinal 1 then a show leaves both false.
                Object[] items = queue.content;
                int count = queue.getSize();
                Boolean inputStarted = null;
                Boolean keyboardVisible = null;
                int index = 0;
                while (true) {
                    if (index < count) {
                        InputCommand inputCommand = (InputCommand) items[index];
                        int ordinal = inputCommand.ordinal();
                        if (ordinal == 0) {
                            keyboardVisible = Boolean.TRUE;
                            inputStarted = keyboardVisible;
                        } else if (ordinal == 1) {
                            keyboardVisible = Boolean.FALSE;
                            inputStarted = keyboardVisible;
                        } else if (ordinal == 2 || ordinal == 3) {
                            if (!StringUtils2.equalsSafe(inputStarted, Boolean.FALSE)) {
                                keyboardVisible = Boolean.valueOf(inputCommand == InputCommand.ShowKeyboard);
                            }
                        } else {
                            CoroutineErrors.reportInvalidState();
                            break;
                        }
                        index++;
                    } else {
                        // Once the batch is folded, a start restarts input before the keyboard is
                        // shown or hidden, while a stop restarts it afterwards.
                        queue.clear();
                        if (StringUtils2.equalsSafe(inputStarted, Boolean.TRUE)) {
                            ((InputMethodManager) ((Lazy) holder.secondary).getValue()).restartInput((View) holder.primary);
                        }
                        if (keyboardVisible != null) {
                            if (keyboardVisible.booleanValue()) {
                                ((DispatchWrapper) ((ValueRef) holder.tertiary).element).requestFocusSafely();
                            } else {
                                ((DispatchWrapper) ((ValueRef) holder.tertiary).element).hideKeyboard();
                            }
                        }
                        if (StringUtils2.equalsSafe(inputStarted, Boolean.FALSE)) {
                            ((InputMethodManager) ((Lazy) holder.secondary).getValue()).restartInput((View) holder.primary);
                        }
                        break;
                    }
                }
                return;
            }
            case 24: {
                KeepAliveBridge keepAliveBridge = (KeepAliveBridge) this.payload;
                try {
                    Context context = keepAliveBridge.context;
                    // When notifications are disabled the job logs; it sets the status flow to
                    // true only if an instance exists and the flow still holds null. Exceptions
                    // from the check are logged, not rethrown.
                    if (!new NotificationHelper(context).manager.areNotificationsEnabled()) {
                        Logger3.logInfo("KeepAliveBridge", "Notifications disabled, recording keep-alive may be unstable");
                        if (KeepAliveBridge.instance != null) {
                            MutableStateFlow mutableLiveState = KeepAliveState.statusFlow;
                            mutableLiveState.compareAndSet(null, Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Logger3.logError("KeepAliveBridge", "Failed to check notification permission", e);
                    return;
                }
            }
            case 25: {
                WebViewKeepAliveService webViewKeepAliveService = (WebViewKeepAliveService) this.payload;
                // Logs a heartbeat timeout and stops the keep-alive service.
                Logger3.logInfo("KeepAliveService", "心跳超时，自动停止");
                webViewKeepAliveService.stopKeepAlive();
                return;
            }
            case 26:
                ((WebPermissionHelper) this.payload).processNext();
                return;
            case 27:
                ((ResultHandler) this.payload).handle();
                return;
            default:
                // Every kind without its own case shows the short login-retry toast using the
                // payload's context.
                Toast.makeText(((ToastRequest) this.payload).context, R.string.login_try_again_later, 0).show();
                return;
        }
    }
}
