package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Blocks run in a scope of their own; kind picks the body: 17 preloads the home screen's user
 * info, 20 runs a source's block.
 */
class ScopedTaskLambda(val receiver: Any?, completion: oc0?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? = when (kind) {
        17 -> suspend { (receiver as HomeUserInfoPreloader).preloadUserInfo() }
            .startCoroutineUninterceptedOrReturn(completion as oc0)
        else -> (receiver as ScopedBlockSource).block.invoke(scope, completion)
    }
}
