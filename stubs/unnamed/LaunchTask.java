// Stands in for a WebView composable's two effects on its navigator and state (kind 1: the
// navigation events, kind 2: the content to load); no composable WebView runs them here.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public LaunchTask(PageModel model, PageState state, Continuation completion, int kind) {
        super(2, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
