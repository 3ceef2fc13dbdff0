package unnamed;

import android.content.Intent;

import cn.norvavio.ainote.feature.shareimport.ShareImportActivity;
import cn.norvavio.ainote.ui.AppActivity;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Suspend-lambda bodies chosen by variant. 27: the share-sheet import of ShareImportActivity (the
 * payload is the text shown while files are copied): stores the shared items off the main
 * thread, then opens AppActivity on them.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object subject;
    public final Object payload;
    public int label;

    public SuspendTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.subject = obj;
        this.payload = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendTask(this.subject, this.payload, continuation, this.variant);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            default: {
                ShareImportActivity activity = (ShareImportActivity) this.subject;
                try {
                    if (this.label == 0) {
                        ResultKt.throwOnFailure(obj);
                        this.label = 1;
                        Object stored = BuildersKt.withContext(Dispatchers.getIO(), new SuspendTask2(activity, this.payload, null, 12), this);
                        if (stored == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return stored;
                        }
                    } else {
                        ResultKt.throwOnFailure(obj);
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
