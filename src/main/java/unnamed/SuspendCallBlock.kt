/*
 * Invoking just runs source.collect(); the scope and tag are unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendCallBlock(
    val source: Emitter,
    val tag: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        source.collect()
    }
}
