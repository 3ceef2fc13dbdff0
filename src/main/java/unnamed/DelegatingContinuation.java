/*
 * Wraps a continuation so that resumption goes to the delegate while getContext reports the
 * StepChain given at construction instead of the delegate's own. getCallerFrame returns the
 * delegate as the caller frame only when it implements CallerFrame, and otherwise returns null,
 * ending the frame chain here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation implements Continuation, CallerFrame {

    public final Continuation delegate;
    public final StepChain context;

    public DelegatingContinuation(Continuation delegate, StepChain context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public final StepChain getContext() {
            return this.context;
        }

        @Override
        public final void resumeWith(Object result) {
            this.delegate.resumeWith(result);
        }

        @Override
        public final CallerFrame getCallerFrame() {
            return (this.delegate instanceof CallerFrame) ? (CallerFrame) this.delegate : null;
        }
    }
