package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Watches a snapshot-state read (source) and hands each new value to onValue. */
class ObservingViewModel(val source: () -> Any?, val onValue: (Any?) -> Unit)

/** Reads the view model's source. */
class ObservedSourceLambda(val viewModel: ObservingViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = viewModel.source()
}

/** Hands each collected value to the view model. */
class ObservedValueCollector(val kind: Int, val viewModel: ObservingViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.onValue(value)
    }
}
