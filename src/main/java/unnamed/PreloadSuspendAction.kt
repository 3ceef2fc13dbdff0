/*
 * Tag 0 refreshes the session through the coordinator's host. Any other tag hands a coordinator
 * callback to EventHub's event flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PreloadSuspendAction(
    val source: NativeLoginSdkCoordinator,
    val tag: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            0 -> source.host.refreshSession()
            else -> EventHub.events.flow.process(CoordinatorCallback(5, source))
        }
    }
}
