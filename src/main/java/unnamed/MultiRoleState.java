/*
 * Keeps a few untyped slots and one boolean, and each method casts them for its own job.
 * updateUserInfo publishes a JSON profile, and computeLayoutPass merges pointer changes into
 * packed bits. resolveScrollState and checkUpdate resolve an update check or start a download,
 * updateScrollPosition tracks a list index and its window, and dispatchNestedScroll forwards
 * scroll to a parent. The boolean is a re-entrancy guard in two methods, the local-avatar choice
 * in updateUserInfo and the on switch for nested scrolling. getParentForType picks the parent that
 * dispatchNestedScroll calls.
 */
package unnamed;

import android.util.Log;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import cn.norvavio.ainote.feature.update.AppUpdateType;
import cn.norvavio.ainote.feature.update.UpdateInfo;

import org.json.JSONObject;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * The untyped fields are cast to a different type by each method, so an instance only works with
 * the methods whose casts match what it holds.
 * Roles: the home view model's user-info state (updateUserInfo, state), an update manager
 * (resolveScrollState, checkUpdate), a nested-scrolling child (dispatchNestedScroll), a pointer-input
 * processor (computeLayoutPass) and a list's scroll position (updateScrollPosition).
 */
public final class MultiRoleState {
    /**
     * consumedBuffer holds the last profile key, a hit-test buffer, a reused two-int consumed
     * array or the visible-range state, depending on the role in use.
     */
    public Object consumedBuffer,nestedScrollView,userState;
    /**
     * Re-entrancy guard in computeLayoutPass and resolveScrollState, the last local-avatar choice
     * in updateUserInfo, and the first gate in dispatchNestedScroll.
     */
    public boolean scrolling;
    public Object view;
    /** The home screen's shared state, read by HomeViewModel as a StateFlow. */
    public Object state;

    /**
     * Publishes only on change: a different id/nickname/avatar key, no value published yet, or a
     * flipped local-avatar choice. Two calls with identical info set the value once.
     */
    public void updateUserInfo(UserInfoCache info) {
        try {
            MutableStateFlow state=(MutableStateFlow) userState;
            UserProfileKey newCache=new UserProfileKey(info.userId, info.nickname, info.avatarUrl);
            boolean anonymous = info.localAvatar != null;

            if (!StringUtils2.areEqual((UserProfileKey) consumedBuffer, newCache) ||
                    state.getValue() == null ||
                    scrolling != anonymous) {

                // The cache is stored before publishing, so the next call compares against this
                // profile.
                this.consumedBuffer = newCache;
                this.scrolling = anonymous;

                JSONObject ipcData = new JSONObject();
                ipcData.put("nickname", info.nickname);
                ipcData.put("avatar", anonymous ? info.localAvatar : info.avatarUrl);
                ipcData.put("userId", info.userId);

                state.setValue(ipcData);
            }
        } catch (Throwable undeclared) {
            // JSONObject.put declares JSONException, so it is rethrown unchecked.
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Type 0 maps to the view slot and type 1 to the userState slot; any other type gives null,
     * which makes dispatchNestedScroll return false.
     */
    public ViewParent getParentForType(int i) {
        if (i != 0) {
            return i != 1 ? null : (ViewParent) userState;
        }
        return (ViewParent) view;
    }

    /**
     * A call made while one is already running returns 0 at once, and the finally clears the guard
     * even if dispatch throws.
     */
    public int computeLayoutPass(MultiRoleHelper multiRoleHelper, TouchDispatchView vectorLayer, boolean z) {
        PointerDispatcher dispatcher = (PointerDispatcher) userState;
        HitTestResult changeBuffer = (HitTestResult) consumedBuffer;
        if (this.scrolling) {
            return 0;
        }
        try {
            this.scrolling = true;
            DispatchWrapper dispatchWrapper = (DispatchWrapper) nestedScrollView;
            PointerEventBatch batch = dispatchWrapper.transformRecords(multiRoleHelper, vectorLayer);
            SparseList changes = (SparseList) batch.changes;
            // every change is forwarded when none of them is dirty or queued
            boolean forwardAll = true;
            int count = changes.size();
            for (int i = 0; i < count; i++) {
                PointerRecord record = (PointerRecord) changes.valueAt(i);
                if (record.dirty ||
                        record.queued) {
                    forwardAll = false;
                    break;
                }
            }
            int g = changes.size();
            for (int i2 = 0; i2 < g; i2++) {
                PointerRecord record = (PointerRecord) changes.valueAt(i2);
                // Unless every change is forwarded, only records accepted by
                // changedToDownIgnoreConsumed are hit-tested.
                if (forwardAll ||
                        CoroutineBuilders.changedToDownIgnoreConsumed(record)) {
                    ((DispatchTree) view).track(record.target,changeBuffer,record.extra,true);
                    // The buffer reaches the dispatcher only when tracking left pending entries,
                    // and it is cleared so the next record starts empty.
                    if (!changeBuffer.pending.isEmpty()) {
                        dispatcher.process(record.key, changeBuffer, CoroutineBuilders.changedToDownIgnoreConsumed(record));
                        changeBuffer.clear();
                    }
                }
            }
            int handled = dispatcher.dispatch(batch, z) ? 1 : 0;
            int moved = 0;
            // Bit 1 is set only for an unfinished batch that has a pressed pointer with a non-zero
            // position change.
            if (!batch.finished) {
                int g2 = changes.size();
                for (int i3 = 0; i3 < g2; i3++) {
                    PointerRecord record = (PointerRecord) changes.valueAt(i3);
                    if (!PackedOffset.isEqual(CoroutineBuilders.positionChangeInternal(record, true), 0L) && record.isPressed()) {
                        moved = 1;
                        break;
                    }
                }
            }
            // Bit 2 means a pointer is still pressed. For example, a handled batch with one
            // pointer held still gives 1 | 0 | 4 = 5.
            int pressed = 0;
            int g3 = changes.size();
            for (int i4 = 0; i4 < g3; i4++) {
                if (((PointerRecord) changes.valueAt(i4)).isPressed()) {
                    pressed = 1;
                    break;
                }
            }
            // packs the three results into bits 0..2
            return handled | moved << 1 | pressed << 2;
        } finally {
            this.scrolling = false;
        }
    }

    /**
     * Returns the stored state while a check runs or after it resolved; otherwise it starts a
     * non-forced check. The guard is not cleared here, so later calls return null until scrolling
     * is reset.
     */
    public UpdateState resolveScrollState() {
        if (this.scrolling) {
            return null;
        }
        this.scrolling = true;
        UpdateRepository updateRepository = (UpdateRepository) this.view;
        MutableStateFlow stateFlow = updateRepository.updateState;
        UpdateState syncVisibleState = (UpdateState) stateFlow.getValue();
        if (syncVisibleState.checking || (syncVisibleState.resolved)) {
            syncVisibleState = (UpdateState) stateFlow.getValue();
        } else {
            syncVisibleState = updateRepository.checkForUpdate(false);
        }

        return syncVisibleState;
    }

    /**
     * A non-forced update first marks its version as dismissed. A download coroutine is then
     * launched unless one is active, and it receives the previous job.
     */
    public void checkUpdate(UpdateInfo updateInfo) {
        if (updateInfo.getUpdateType() != AppUpdateType.Force) {
            UpdateRepository updateRepository = (UpdateRepository) view;
            String latestVersion = updateInfo.getLatestVersion();
            updateRepository.dismissVersion(latestVersion);
        }
        ApkDownloadInstaller apkDownloadInstaller = (ApkDownloadInstaller) userState;
        Job currentJob = apkDownloadInstaller.downloadJob;
        if (currentJob == null || !currentJob.isActive()) {
            Job previousJob = apkDownloadInstaller.downloadJob;
            apkDownloadInstaller.downloadJob = BuildersKt.launch(apkDownloadInstaller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(previousJob, apkDownloadInstaller, updateInfo, null, 6));
        }
    }

    /**
     * The first argument goes to the view state and the second to the userState state; the range
     * is recomputed only when the first argument changes.
     */
    public void updateScrollPosition(int i, int i2) {
        if (!(i >= 0.0f)) {
            Checks.illegalArgument("Index should be non-negative (" + i + ")");
        }
        ((MutableIntState) this.view).setIntValue(i);
        VisibleRangeState rangeState = (VisibleRangeState) consumedBuffer;
        if (i != rangeState.lastIndex) {
            rangeState.lastIndex = i;
            // Rounds down to a multiple of 30, then spans from 100 below (clamped at 0) to 130
            // above, end exclusive. i=75 gives 0 until 190, and i=250 gives 140 until 370.
            int i4 = i / 30 * 30;
            // range of nearby indices around the current block of 30
            IntRange visibleRange = RangesKt.until(Math.max(i4 - 100, 0), i4 + 130);
            rangeState.range.setValue(visibleRange);
        }
        ((MutableIntState) this.userState).setIntValue(i2);
    }

    /**
     * Returns false when nested scrolling is off, the type has no parent, or all four deltas are
     * zero; in that last case a supplied offset array is zeroed.
     */
    public boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr, int i5, int[] iArr2) {
        int[] iArr3;
        int i6;
        if (!this.scrolling) {
            return false;
        }
        NestedScrollView v = (NestedScrollView) nestedScrollView;
        ViewParent parentForType = getParentForType(i5);
        if (parentForType == null) {
            return false;
        }
        if (i != 0 || i2 != 0 || i3 != 0 || i4 != 0) {
            int i7 = 0;
            // The window position is sampled before and after dispatch, and the difference is
            // written back. A y of 400 before and 370 after gives -30.
            if (iArr != null) {
                v.getLocationInWindow(iArr);
                i6 = iArr[0];
                i7 = iArr[1];
            } else {
                i6 = 0;
            }
            // Without a caller array, a reused two-int buffer is zeroed so the parent always has
            // somewhere to write consumption.
            if (iArr2 == null) {
                if (consumedBuffer == null) {
                    consumedBuffer = new int[2];
                }
                ((int[]) consumedBuffer)[0] = 0;
                ((int[]) consumedBuffer)[1] = 0;
                iArr3 = (int[]) consumedBuffer;
            } else {
                iArr3 = iArr2;
            }
            // Only this parent type receives the consumed array; other parents count as consuming
            // all remaining distance before their callback runs.
            if (parentForType instanceof NestedScrollListener) {
                ((NestedScrollListener) parentForType).onNestedScrollStep(v, i, i2, i3, i4, i5, iArr3);
            } else {
                iArr3[0] = iArr3[0] + i3;
                iArr3[1] = iArr3[1] + i4;
                if (parentForType instanceof TypedNestedScrollListener) {
                    ((TypedNestedScrollListener) parentForType).onTypedNestedScroll(v, i, i2, i3, i4, i5);
                } else if (i5 == 0) {
                    // The plain ViewParent callback runs only for type 0; an AbstractMethodError
                    // is logged, not thrown.
                    try {
                        parentForType.onNestedScroll(v, i, i2, i3, i4);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parentForType + " does not implement interface method onNestedScroll", e);
                    }
                }
            }
            if (iArr != null) {
                v.getLocationInWindow(iArr);
                iArr[0] = iArr[0] - i6;
                iArr[1] = iArr[1] - i7;
            }
            return true;
        } else if (iArr != null) {
            iArr[0] = 0;
            iArr[1] = 0;
            return false;
        } else {
            return false;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
