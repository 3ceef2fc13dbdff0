/*
 * Passes each emitted ContentDrawScope straight to delegate, which must be set before emit is
 * called.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingSubscriber extends AbstractCollector implements ContentEmitter {
    public Function1 delegate;

    @Override
    public final void emit(ContentDrawScope contentDrawScope) {
        this.delegate.invoke(contentDrawScope);
    }
}
