/*
 * Collects the SDK build version string and the offline package version for "n" into a
 * VersionInfo. Each lookup is wrapped separately, so a failure in one yields null for that field
 * only and does not stop the other. create binds the coroutine scope, and invoke runs the body
 * straight away.
 */
package unnamed;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.jni.OfflineNative;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VersionInfoCollector extends SuspendLambda implements BinaryFunction {

    public Object scope;
    public final StartupLogger logger;

    public VersionInfoCollector(StartupLogger startupLogger, Continuation requestContext) {
        super(2, requestContext);
        this.logger = startupLogger;
    }

    @Override
    public final Continuation create(Object obj, Continuation requestContext) {
        VersionInfoCollector versionInfoCollector = new VersionInfoCollector(logger, requestContext);
        versionInfoCollector.scope = obj;
        return versionInfoCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately on a fresh instance and returns its VersionInfo directly.
        return ((VersionInfoCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ResultKt.throwOnFailure(obj);
        logger.getClass();
        Object result = null;
        // Any throwable from the SDK lookup, including a native link error, becomes a Failure that
        // is mapped to null.
        try {
            result = LongOfflineWrapper.Companion.getSdkBuildInfo().getVersionString();
        } catch (Throwable th) {
            result = new Failure(th);
        }
        String str = (String) (result instanceof Failure ? null : result);
        try {
            // The same variable is reused for the second lookup, and its failure is likewise
            // mapped to a null package version.
            result = OfflineNative.getOfflinePkgVersion("n");
        } catch (Throwable th2) {
            result = new Failure(th2);
        }
        return new VersionInfo(str, (String) (result instanceof Failure ? null : result));
    }
}
