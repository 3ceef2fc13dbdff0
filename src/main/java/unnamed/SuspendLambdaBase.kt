package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the merged suspend lambdas (the stdlib's SuspendLambda, which Kotlin code may not
 * extend). Each resume goes through the context's dispatcher, runs invokeSuspend with the raw
 * result, and hands the outcome to the completion once the body stops suspending.
 */
abstract class SuspendLambdaBase(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        val raw = if (failure != null) ResultHelpers.createFailure(failure) else result.getOrNull()
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { run(raw) })
        } else {
            run(raw)
        }
    }

    private fun run(result: Any?) {
        var current = this
        var param = result
        while (true) {
            val next = current.completion!!
            val outcome = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (e: Throwable) {
                ResultHelpers.createFailure(e)
            }
            if (next is SuspendLambdaBase) {
                current = next
                param = outcome
            } else {
                next.resumeWith(
                    try {
                        ResultHelpers.throwOnFailure(outcome)
                        Result.success(outcome)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                )
                return
            }
        }
    }
}
