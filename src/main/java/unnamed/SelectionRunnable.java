package unnamed;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Suspend lambdas; kind picks the body. Kind 11 clears the settings' cache row (ContentLoader): on the
 * IO dispatcher it deletes the files the row counts, then the row shows the size left. Kind 15
 * converts a picked image uri (HEIC to JPEG) on the IO dispatcher and returns the conversion result.
 */
public final class SelectionRunnable extends SuspendLambda implements CallbackFunction {
    public final int kind;
    public final Object subject;
    public Object argument;
    public int label;
    /** The second capture of the kinds that take two. */
    public Object second;

    /** The account pick (PickedAccounts) when some picked accounts are signed in already (AccountLoginTask); nothing to run. */
    public SelectionRunnable(PickedAccounts selection) {
        this(selection, null, 0);
    }

    public SelectionRunnable(Object subject, Continuation continuation, int kind) {
        super(2, continuation);
        this.subject = subject;
        this.kind = kind;
    }

    public SelectionRunnable(Object subject, Object second, Continuation continuation, int kind) {
        this(subject, continuation, kind);
        this.second = second;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionRunnable lambda = new SelectionRunnable(subject, continuation, kind);
        lambda.second = second;
        lambda.argument = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SelectionRunnable) create(obj, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 11: {
                ContentLoader loader = (ContentLoader) subject;
                Object size;
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    size = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, continuation) -> {
                        for (Object file : loader.cacheCleaner.collectStaleFiles()) {
                            loader.cacheCleaner.fileFilter.invoke(file);
                        }
                        return new ComputeValueLambda(loader, null, 1).invoke(scope, continuation);
                    }, this);
                    if (size == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return size;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    size = result;
                }
                loader.state.setValue(new SizeState(((Number) size).longValue()));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object converted = BuildersKt.withContext(Dispatchers.getIO(),
                            new SuspendTask2((HostContext) subject, (Uri) argument, null, 6), this);
                    return converted == suspended ? suspended : converted;
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
        }
    }
}
