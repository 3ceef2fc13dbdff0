/*
 * Immutable holder of five final fields: a result, an optional cancel handler, an onCancellation
 * callback, an idempotentResume value and a cancellation cause. The bit-mask constructor and copy
 * let callers clear or keep single fields. equals, hashCode and toString all cover the same five
 * fields in the same order, so equal instances also hash alike.
 */
package unnamed;

public final class CompletedContinuation {

    public final Object result;

    public final CancelHandlerHolder cancelHandler;

    public final ThreeArgFunction onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    public CompletedContinuation(
            Object result,
            CancelHandlerHolder cancelHandler,
            ThreeArgFunction onCancellation,
            Object idempotentResume,
            Throwable cancelCause
    ) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bits in i clear fields: 2 clears cancelHandler, 4 clears onCancellation and 16 clears
     * cancelCause. idempotentResume is always null. For example, i = 6 keeps result and
     * cancelCause and nulls both handlers.
     */
    public CompletedContinuation(Object result, CancelHandlerHolder cancelHandler, ThreeArgFunction onCancellation, Throwable cancelCause, int i) {
        this(
                result,
                (i & 2) != 0 ? null : cancelHandler,
                (i & 4) != 0 ? null : onCancellation,
                null,
                (i & 16) != 0 ? null : cancelCause);
    }



    /**
     * Flag bits pick each field's source. With bit 2 set, the original cancelHandler is kept and
     * the argument is ignored. With bit 16 set, the original cancelCause is kept. result,
     * onCancellation and idempotentResume are always carried over. flags = 18 therefore yields a
     * copy equal to the input.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, CancelHandlerHolder cancelHandlerHolder, Throwable cause, int flags) {
        Object resultValue = completedContinuation.result;
        if ((flags & 2) != 0) {
            cancelHandlerHolder = completedContinuation.cancelHandler;
        }
        CancelHandlerHolder handler = cancelHandlerHolder;
        ThreeArgFunction cancellation = completedContinuation.onCancellation;
        Object resume = completedContinuation.idempotentResume;
        Throwable newCause = cause;
        if ((flags & 16) != 0) {
            newCause = completedContinuation.cancelCause;
        }
       return new CompletedContinuation(resultValue, handler, cancellation, resume, newCause);
    }


    /**
     * Folds the five field hashes with multiplier 31 and counts null as 0. For example, a result
     * hashing to 1 with every other field null gives 31^4 = 923521.
     */
    @Override
    public final int hashCode() {
        Object resultValue = result;
        int causeHash = 0;
        int hash = (resultValue == null ? 0 : resultValue.hashCode()) * 31;

        CancelHandlerHolder cancelHandlerHolder = cancelHandler;
        int hash2 = (hash + (cancelHandlerHolder == null ? 0 : cancelHandlerHolder.hashCode())) * 31;
        ThreeArgFunction threeArgFunction = onCancellation;
        int hash3 = (hash2 + (threeArgFunction == null ? 0 : threeArgFunction.hashCode())) * 31;
        Object resume = idempotentResume;
        int hash4 = (hash3 + (resume == null ? 0 : resume.hashCode())) * 31;
        Throwable cause = cancelCause;
        if (!(cause == null)) {
            causeHash = cause.hashCode();
        }
        return hash4 + causeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompletedContinuation(result=");
        sb.append(result);
        sb.append(", cancelHandler=");
        sb.append(cancelHandler);
        sb.append(", onCancellation=");
        sb.append(onCancellation);
        sb.append(", idempotentResume=");
        sb.append(idempotentResume);
        sb.append(", cancelCause=");
        sb.append(cancelCause);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Checks the five fields in declaration order with StringUtils2.areEqual and returns false at
     * the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation)o;
        if (!StringUtils2.areEqual(result, completedContinuation.result)) {
            return false;
        }
        if (!StringUtils2.areEqual(cancelHandler, completedContinuation.cancelHandler)) {

            return false;
        }
        if (!StringUtils2.areEqual(onCancellation, completedContinuation.onCancellation)) {

            return false;
        }
        if (!StringUtils2.areEqual(idempotentResume, completedContinuation.idempotentResume)) {
            return false;
        }
        if (!StringUtils2.areEqual(cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }
}
