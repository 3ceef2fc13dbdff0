/*
 * Collects a flow in one of two ways. Mode 0 passes the collector, wrapped by wrapFlow, to the
 * delegate Processor. Any other mode runs the delegate as a block on a FlowScope, which is
 * released even when the block throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ScopedFlow(val mode: Int, val delegate: Any) : Processor {
    override suspend fun process(collector: FlowSink) {
        when (mode) {
            0 -> (delegate as Processor).process(wrapFlow(2, collector))
            else -> {
                // 以受保护的收集作用域执行构建块，结束后释放
                val scope = FlowScope(collector, coroutineContext)
                try {
                    (delegate as suspend FlowScope.() -> Unit).invoke(scope)
                } finally {
                    scope.releaseIntercepted()
                }
            }
        }
    }
}
