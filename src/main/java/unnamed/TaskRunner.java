/*
 * Runs one small job on target, chosen by kind, so a single Runnable class can stand in for many
 * UI, networking and queue callbacks. Each case casts target to the type it expects, so pairing a
 * kind with the wrong target throws ClassCastException. Some jobs reschedule this same instance:
 * the scroll and tick cases post it again to repeat, and the queue case hands it to an executor
 * when a task throws.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import cn.norvavio.yunkit.log.YunLog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

// Shared Runnable; kind selects which job runs on target.
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Replays the last motion event, first removing its own pending posts so only this run
            // is queued. An event counts as finished on up (1) for any tool, and also on hover
            // exit (10) for a mouse. An unfinished event is resent with action 2 (move), or 7
            // (hover move) when the original was hover move (7) or hover enter (9).
            case 0: {
                TouchDispatchView view = (TouchDispatchView) target;
                view.removeCallbacks(this);
                MotionEvent lastEvent = view.previousMotionEvent;
                if (lastEvent != null) {
                    // tool type 3 is a mouse
                    boolean isMouse = lastEvent.getToolType(0) == 3;
                    int action = lastEvent.getActionMasked();
                    boolean finished;
                    if (isMouse) {
                        if (action != 10 && action != 1) {
                            finished = false;
                        } else {
                            finished = true;
                        }
                    } else if (action == 1) {
                        finished = true;
                    } else {
                        finished = false;
                    }

                    if (!finished) {
                        view.sendSimulatedEvent(lastEvent, action != 7 && action != 9 ? 2 : 7, view.relayoutTime, false);
                    }
                }
                break;
            }
            // Runs one auto-scroll frame. needsReset restarts the scroller clock with stopTime -1,
            // meaning no stop yet. Frames continue until shouldAnimate returns false, or until
            // stopTime is set and the ramp-down after it has passed.
            case 1: {
                ListViewAutoScrollHelper helper = (ListViewAutoScrollHelper) target;
                ListScrollView listView = helper.target;
                ScrollerState scroller = helper.scroller;
                if (helper.animating) {
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.deltaTime = scroller.startTime;
                        scroller.stopValue = 0.5F;
                    }

                    if (scroller.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
                        if (!helper.shouldAnimate()) {
                            helper.animating = false;
                        } else {
                            if (helper.needsCancel) {
                                helper.needsCancel = false;
                                long uptime = SystemClock.uptimeMillis();
                                // action 3 cancels the touch gesture in progress
                                MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                                listView.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }

                            // deltaTime is nonzero once the reset above has set it to the start
                            // time.
                            if (scroller.deltaTime != 0L) {
                                long now = AnimationUtils.currentAnimationTimeMillis();
                                float value = scroller.getValueAt(now);
                                long elapsed = now - scroller.deltaTime;
                                scroller.deltaTime = now;
                                // 4v(1-v) weights the velocity and peaks at v = 0.5 with a value
                                // of 1.0, so 16 ms at targetVelocityY 2 scrolls 32 pixels; v = 0
                                // or v = 1 gives 0.
                                int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
                                helper.listTarget.scrollListBy(delta);
                                WeakHashMap animatorMap = ViewAnimators.animatorMap;
                                // Posting this same runner again schedules the next frame; the
                                // chain stops once animating is cleared.
                                listView.postOnAnimation(this);
                            } else {
                                DebugLog.report("Cannot compute scroll delta before calling start()");
                            }
                        }
                    } else {
                        helper.animating = false;
                    }
                }
                break;
            }
            // Only a state of 2 is changed, to 0; any other state is left alone.
            case 2: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((ObjectWrapper) target).target;
                int state = behavior.state;
                if (state == 2 && state != 0) {
                    behavior.state = 0;
                }
                break;
            }
            // Clearing pendingHoverRunnable before refreshing lets a new hover runnable be posted
            // later.
            case 3: {
                ListScrollView listView = (ListScrollView) target;
                listView.pendingHoverRunnable = null;
                listView.drawableStateChanged();
                break;
            }
            case 4:
                ((ToggleController) target).refresh(true);
                break;
            // Calls onTick and then reposts itself after intervalMillis, so ticks repeat for as
            // long as the runner stays posted to that handler.
            case 5: {
                DelayedPoster poster = (DelayedPoster) target;
                poster.callback.onTick();
                ((Handler) poster.handler.getValue()).postDelayed(this, poster.intervalMillis);
                break;
            }
            // Fetches all DNS records and records how long the fetch took. Only a non-empty result
            // is applied: the expiry is the first record's ttl in seconds from now, so 60 gives
            // now+60000 ms; then recordMap is replaced by a synchronized map and ready is set.
            // updating is cleared in finally, so a later refresh can start even after an
            // exception.
            case 6:
                try {
                    long startTime = System.currentTimeMillis();
                    ArrayList records = DnsCacheStore.fetchAllRecords();
                    DnsRefresher refresher = (DnsRefresher) target;
                    refresher.duration = System.currentTimeMillis() - startTime;
                    if (records != null && !records.isEmpty()) {
                        long now = System.currentTimeMillis();
                        long expireAt = ((DnsRecord) records.get(0)).ttl * 1000L + now;
                        DnsRefresher.applyRecords(refresher, records, expireAt);
                        refresher.recordMap = Collections.synchronizedMap(DnsRecord.toMap(records));
                        refresher.ready.set(true);
                    }
                } catch (Exception e) {
                    YunLog.getInstance().e(e, "updateServer");
                } finally {
                    ((DnsRefresher) target).updating.set(false);
                }
                break;
            // Cases 7 to 9 forward the arguments stored in target to the dispatcher or handler it
            // holds.
            case 7: {
                PendingCall call = (PendingCall) target;
                CallDispatcher dispatcher = call.dispatcher;
                boolean flag = call.flag;
                dispatcher.startFileUploadService((File) call.payload, flag);
                break;
            }
            case 8: {
                PendingSubmission task = (PendingSubmission) target;
                task.dispatcher.submit(task.calls, task.options, task.flag);
                break;
            }
            case 9: {
                BatchRequest batch = (BatchRequest) target;
                batch.handler.execute(batch.items, batch.calls, batch.pendingCalls, batch.interceptor, batch.options, batch.flag);
                break;
            }
            // Shows the keyboard for a search field only while a request is pending, then clears
            // the flag so the same request is not served twice; "input_method" is the input method
            // service name.
            case 10: {
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) target;
                if (searchText.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                    searchText.mHasPendingShowSoftInputRequest = false;
                }
                break;
            }
            case 11:
                // runs queued tasks until none is left
                while (true) {
                    TaskQueue queue = (TaskQueue) target;
                    QueuedTask task;
                    // The queue lock is held only while taking the next task, so tasks run without
                    // holding it.
                    synchronized (queue) {
                        task = queue.nextTask();
                    }

                    if (task == null) {
                        return;
                    }

                    TaskKey key = task.key;
                    TaskQueue owner = (TaskQueue) target;
                    // Timing and logging happen only when FINE logging is enabled; otherwise
                    // startNanos stays -1 and is never read.
                    boolean loggable = TaskQueue.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        TaskLog.log(task, key, "starting");
                    } else {
                        startNanos = -1L;
                    }

                    // If runTask throws, this runner is resubmitted so the remaining tasks keep
                    // draining, the failure is logged, and the error propagates out of run.
                    try {
                        TaskQueue.runTask(owner, task);
                    } catch (Throwable e) {
                        try {
                            // hand the loop to a fresh thread before rethrowing
                            ((ThreadPoolExecutor) owner.backend.executor).execute(this);
                            throw e;
                        } finally {
                            if (loggable) {
                                TaskLog.log(task, key, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }

                    if (loggable) {
                        TaskLog.log(task, key, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            // Case 11 leaves only through return or a throw, so it never falls through into this
            // case.
            case 12:
                ((Toolbar) target).showOverflowMenu();
                break;
            // Rebuilds a panel menu. Item-change notifications are suspended during the rebuild
            // and resumed in finally, even if a callback throws. If creation or preparation
            // returns false, the menu is cleared again so it ends up empty rather than half built.
            default: {
                MenuCallbackHolder holder = (MenuCallbackHolder) target;
                Window.Callback callback = holder.callback;
                Menu menu = holder.getMenu();
                BatchingMenu batchingMenu;
                if (menu instanceof BatchingMenu) {
                    batchingMenu = (BatchingMenu) menu;
                } else {
                    batchingMenu = null;
                }
                if (batchingMenu != null) {
                    batchingMenu.suspendItemsChanged();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (batchingMenu != null) {
                        batchingMenu.resumeItemsChanged();
                    }
                }
                break;
            }
        }

        return;
    }
}
