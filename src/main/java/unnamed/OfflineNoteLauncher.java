/*
 * Coroutine body with two jobs chosen by kind: kind 0 asks the native offline module for the note
 * launch info of a fixed home page address and wraps it in a success or failure result, and kind 1
 * reads the offline auto-update preference. Neither branch suspends, so invokeSuspend returns its
 * value directly.
 */
package unnamed;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OfflineNoteLauncher extends SuspendLambda implements BinaryFunction {
    // 0: load the note launch info, 1: read the auto-update setting
    public final int kind;
    public final UserSessionStore launcher;

    public OfflineNoteLauncher(UserSessionStore homeNoteLauncher, Continuation resumableContinuation2, int i) {
        super(2, resumableContinuation2);
        this.kind = i;
        this.launcher = homeNoteLauncher;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        switch (this.kind) {
            case 0:
                return new OfflineNoteLauncher(this.launcher, resumableContinuation2, 0);
            default:
                return new OfflineNoteLauncher(this.launcher, resumableContinuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                // Both branches create a fresh instance and run it with Unit as the starting
                // result.
                return ((OfflineNoteLauncher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OfflineNoteLauncher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                UserSessionStore offlineNoteShortcutRepository = this.launcher;
                offlineNoteShortcutRepository.getClass();
                LongOfflineWrapper.Companion companion = LongOfflineWrapper.Companion;
                // Without an initialized module, a failure result is returned and no lookup is
                // made.
                if (!companion.isInitialized()) {
                    return new LaunchInfoFailure("SDK 未初始化");
                }
                String noteLaunchInfo = companion.getNoteLaunchInfo(NoteUrlConverter.convert("https://www.notes.example/ai-note/home?openEnv=hybrid&enableOfflineMode", false));
                // A null or blank answer is a failure; otherwise a parse failure reports at most
                // the first 200 characters of the raw info, and a success carries a copy of the
                // info whose url has been converted with the second flag true.
                if (noteLaunchInfo != null && !StringUtils.isBlank(noteLaunchInfo)) {
                    NoteLaunchInfo launchInfo = BaseBreakIterator.parseNoteLaunchInfo(noteLaunchInfo);
                    return launchInfo == null ? new LaunchInfoFailure("解析笔记启动信息失败：".concat(StringUtils.take(200, noteLaunchInfo))) : new LaunchInfoSuccess(NoteLaunchInfo.withUrl(launchInfo, NoteUrlConverter.convert(launchInfo.url, true)));
                }
                return new LaunchInfoFailure("获取笔记启动信息失败：返回为空");
            default:
                ResultKt.throwOnFailure(obj);
                // Defaults to true when the preference has never been written.
                return Boolean.valueOf(JsonHelper.getPreferences(this.launcher.application).getBoolean("offline_auto_update_enabled", true));
        }
    }
}
