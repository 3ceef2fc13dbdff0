package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun LazyValue2.action(scope: CoroutineScope, dispatcher: suspend (scope: CoroutineScope) -> Any?) {
    // The block receives an ActionScope bound to this and the caller's context, not scope itself.
    val actionScope = ActionScope(this, scope.coroutineContext)
    dispatcher(actionScope)
}
