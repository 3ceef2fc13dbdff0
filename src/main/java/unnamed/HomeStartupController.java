package unnamed;

import android.content.Context;

import cn.norvavio.longofflinejni.LongOfflineWrapper;

import kotlin.coroutines.Continuation;

/**
 * Runs the home screen's start-up steps.
 */
public class HomeStartupController {
    public final StartupStatusStore statusStore = new StartupStatusStore();

    /**
     * Starts the offline engine that serves the home note, once per process, against the notes
     * site; returns whether it runs. Does not suspend.
     */
    public final Object initializeSdk(Context context, Continuation<? super Boolean> completion) {
        if (!LongOfflineWrapper.isInitialized()) {
            LongOfflineWrapper.setStatusProvider(new OfflineStatusProvider(context));
            LongOfflineWrapper.initializeGlobalInstance(context.getApplicationContext(), WebFeatures.DEFAULT, "", "", "", "", "", "", "", "", "");
        }
        return LongOfflineWrapper.isInitialized();
    }

    /** Opens the home note through launcher (route is the shortcut's, if any) and keeps the result in statusStore. */
    public final Object startup(boolean hasLocalData, StartupRoute route, HomeNoteLauncher launcher, Continuation<? super StartupResult> completion) {
        return HomeStartupStepsKt.launchHome(this, launcher, route, hasLocalData, completion);
    }
}
