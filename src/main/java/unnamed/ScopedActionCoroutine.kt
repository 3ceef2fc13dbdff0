/*
 * Runs dispatcher with an ActionScope built from this state and the caller scope's coroutine
 * context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun MutableState<Any?>.action(scope: CoroutineScope, dispatcher: suspend (scope: CoroutineScope) -> Any?) {
    val actionScope = ActionScope(this, scope.coroutineContext)
    dispatcher(actionScope)
}
