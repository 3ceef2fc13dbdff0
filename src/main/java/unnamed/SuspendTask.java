package unnamed;

import android.content.Intent;
import java.io.File;
import java.util.concurrent.CancellationException;

import cn.norvavio.ainote.feature.shareimport.ShareImportActivity;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import cn.norvavio.ainote.ui.AppActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Suspend lambdas; kind picks the body. Kind 6 cancels the previous download, then downloads the
 * update's APK into the cache and hands it to the installer. Kind 27 stores the shared items of
 * ShareImportActivity off the main thread, then opens AppActivity on them. Subclasses (kind -1)
 * bring their body as invoke().
 */
public class SuspendTask extends SuspendLambdaBase implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public int label;
    public Object continuation;

    public SuspendTask(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public SuspendTask(Object first, Object second, Continuation continuation, int kind) {
        this(first, second, null, continuation, kind);
    }

    public SuspendTask(int arity, Continuation continuation) {
        super(arity, continuation);
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = -1;
    }

    public SuspendTask() {
        this(0, null);
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new SuspendTask(first, second, third, continuation, kind);
    }

    /** The body as a suspend function: Kotlin subclasses override it. */
    public Object invoke(Continuation continuation) {
        return ((SuspendTask) create(null, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == -1) {
            return invoke((Continuation) continuation);
        }
        return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /** Runs the body on the given continuation; returns COROUTINE_SUSPENDED while it waits. */
    public Object execute(Object continuation) {
        return invoke((Continuation) continuation);
    }

    /** Hands value to the body as its receiver and runs it on this task's completion. */
    public Object dispatch(Object value) {
        return invoke(value, getCompletion());
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 6: {
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    Job previous = (Job) first;
                    if (previous != null) {
                        previous.cancel((CancellationException) null);
                    }
                    ApkDownloadInstaller installer = (ApkDownloadInstaller) second;
                    UpdateInfo info = (UpdateInfo) third;
                    File dir = new File(AppContextHolder.instance.context.getCacheDir(), "apk_update");
                    File target = new File(dir, "ainote_" + info.getLatestVersion() + ".apk");
                    label = 1;
                    Object done = installer.downloadAndInstall(info.getDownloadUrl(), target, this);
                    if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return done;
                    }
                    return Unit.INSTANCE;
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default: {
                ShareImportActivity activity = (ShareImportActivity) first;
                try {
                    if (label == 0) {
                        ResultKt.throwOnFailure(result);
                        label = 1;
                        Object stored = BuildersKt.withContext(Dispatchers.getIO(), new SuspendTask2(activity, second, null, 12), this);
                        if (stored == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return stored;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                    }
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable th) {
                    // Nothing is opened for a share that could not be stored.
                    Logger3.logError("ShareImport", "Share import failed", th);
                    activity.finish();
                    return Unit.INSTANCE;
                }
                // A fresh AppActivity reads extra_from_share_import in onCreate and hands the
                // stored request on.
                Intent intent = new Intent(activity, AppActivity.class);
                intent.putExtra("extra_from_share_import", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
