package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.StateFlow

class ScopedSuspendAction(
    val run: Int,
    val first: Any?,
    val second: Any?,
) : Processor {

    /**
     * Selects the run 2 branch, with viewModel as first and upstream as second.
     */
    constructor(upstream: StateFlow<*>, viewModel: AiSettingViewModel) : this(2, viewModel, upstream)

    // run 0: start action on a scoped wrapper, then forward; 1: dispatch through a flag holder; else: wrap the input.
    override suspend fun process(input: VwProcessorInput): Any? {
        return when (run) {
            0 -> {
                val safeScope = ProcessorScope(input, coroutineContext)
                try {
                    (first as suspend (ProcessorScope) -> Any?).invoke(safeScope)
                } finally {
                    // Runs even when the action throws, so the wrapper is always released.
                    // Forwarding to second happens only after the action returns normally.
                    safeScope.releaseIntercepted()
                }
                (second as Processor).process(input)
                Unit
            }
            1 -> {
                val flag = BooleanHolder()
                (first as LambdaDispatcher).process(OnDispatch(flag, input, second as CollectionUtilsRef, 2))
                Unit
            }
            else -> {
                (second as Processor).process(SaveTask(7, input, first as AiSettingViewModel))
                Unit
            }
        }
    }
}
