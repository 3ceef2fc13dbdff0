package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import cn.norvavio.moffice.main.core.LoginStatusApi;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs the home screen's start-up steps.
 */
public class HomeStartupController {
    public final StartupStatusStore statusStore = new StartupStatusStore();
    public final Application application;

    public HomeStartupController(Application application) {
        this.application = application;
    }

    /**
     * Starts the offline engine that serves the home note for the signed-in user (its session
     * cookie and user id), once per process and user, on the IO dispatcher (ChangelogCoroutine kind 2);
     * returns whether it runs. The engine is started on the application, whichever context the
     * caller has.
     */
    public final Object initializeSdk(Context context, Continuation<? super Boolean> completion) {
        InitializeSdkContinuation frame;
        if (completion instanceof InitializeSdkContinuation && (((InitializeSdkContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (InitializeSdkContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new InitializeSdkContinuation(this, (ContinuationImpl) completion);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            frame.savedLong = SystemClock.elapsedRealtime();
            String cookie = CollectionUtils.join(BridgeLogger.getCookies().entrySet(), "; ", null, null, new DispatchFunction2(25), 30);
            String userId = LoginStatusApi.Companion.getInstance().getUserId();
            frame.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new ChangelogCoroutine(this, cookie, userId == null ? "" : userId, null, 2), frame);
            if (result == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        Logger3.log("HomeStartupController", "initializeSdk result=" + result + ", cost=" + (SystemClock.elapsedRealtime() - frame.savedLong) + "ms");
        return result;
    }

    /** Opens the home note through launcher (route is the shortcut's, if any) and keeps the result in statusStore. */
    public final Object startup(boolean hasLocalData, StartupRoute route, HomeNoteLauncher launcher, Continuation<? super StartupResult> completion) {
        return HomeStartupStepsKt.launchHome(this, launcher, route, hasLocalData, completion);
    }
}
