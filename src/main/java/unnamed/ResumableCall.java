/*
 * Continuation frame for StartupLogger.waitUntilNotesReady. On resumption it stores the result,
 * sets the top bit of state, and calls waitUntilNotesReady again with two zero arguments and
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {

    public final StartupLogger this$0;
    public Object result;
    public int state;
    public long startTime;
    public long endTime;
    public long elapsed;

        public ResumableCall(StartupLogger startupLogger, ContinuationImpl continuation) {
            super(continuation);
            this.this$0 = startupLogger;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Setting Integer.MIN_VALUE turns on the sign bit and keeps the lower bits of state
            // unchanged.
            this.state |= Integer.MIN_VALUE;
            return this.this$0.waitUntilNotesReady(0L, 0L, this);
        }
    }
