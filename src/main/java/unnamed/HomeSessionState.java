/*
 * Navigation destination holding a composable handler fixed at construction and four callback
 * slots that stay null until assigned from outside.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

public final class HomeSessionState extends NavDestination {
    public Function1 onComplete;
    public Function1 onSuccess;
    public final ComposableLambda handler;
    public Function1 onCancel;
    public Function1 onFailure;

    public HomeSessionState(ComposeNavigator navigator, ComposableLambda receiver) {
        super(navigator);
        this.handler = receiver;
    }
}
