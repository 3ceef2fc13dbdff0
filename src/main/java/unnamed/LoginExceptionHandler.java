package unnamed;

/**
 * Hands an uncaught failure to the exception handler of the enclosing context, or rethrows it
 * when that context has none.
 */
public final class LoginExceptionHandler
    extends ContextElement
    implements ErrorHandler
{
    public final ScopeOwner scope;
    public final HandlerScope context;

    public LoginExceptionHandler(ScopeOwner scope, HandlerScope context)
    {
        super(ContextKeys.EXCEPTION_HANDLER);
        this.scope = scope;
        this.context = context;
    }

    @Override
    public void handleException(ExecutionContext executionContext, Throwable throwable)
    {
        try
        {
            HandlerScope parentScope = this.context;
            // Reporting happens before delegation, so it runs whether or not a parent handler
            // exists.
            Identity.report(throwable, new ScopedLambda(13, scope, parentScope));
            // The handler is looked up in the parent scope's context, not in executionContext.
            ErrorHandler handler = (ErrorHandler) parentScope.coroutineContext.get(ContextKeys.EXCEPTION_HANDLER);
            if (handler != null) {
                handler.handleException(executionContext, throwable);
            } else {
                throw throwable;
            }
        } catch (Throwable failure)
        {
            // Anything thrown, including the original throwable when there is no handler, is
            // rethrown without wrapping.
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
