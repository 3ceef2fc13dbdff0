package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScopedSuspendAction(
    val run: Int,
    val first: Any?,
    val second: Any?,
) : Processor, Flow<Any?> {

    /**
     * Selects the run 2 branch, with viewModel as first and upstream as second.
     */
    constructor(upstream: StateFlow<*>, viewModel: AiSettingViewModel) : this(2, viewModel, upstream)

    /** Run 2 as a flow: the upstream tabs, or the view model's single default tab while they are empty. */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val viewModel = first as AiSettingViewModel
        (second as StateFlow<*>).collect { tabs ->
            collector.emit(viewModel.tabsOrDefault(tabs as Collection<*>))
        }
    }

    // run 0: start action on a scoped wrapper, then forward; 1: dispatch through a flag holder; else: wrap the input.
    override suspend fun process(input: ProcessInput): Any? {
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
