package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias oc0 = kotlin.coroutines.Continuation<Any?>

typealias n11 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>

typealias ComputedValueHolder = ContentLoader
typealias BackgroundLoader = CloudSpaceChecker
typealias BackgroundTaskOwner = AccountSwitcher
typealias HomeUserInfoLoader = HomeUserInfoPreloader
typealias ImageConvertLambda = SuspendTask2
typealias LogoutSucceededEvent = LogoutDone
typealias UpdateViewModel = UpdatePromptViewModel
typealias UpdatePreferences = UpdateRepository

/**
 * Signs every account out on the IO dispatcher (LoginSdkTask 23, under the SDK lock); the outcome comes
 * back in an sw2, a failure as rw2.
 */
fun LoginSdkInitializer.signOut(completion: oc0): Any? = suspend {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val outcome = (registry.j(LoginSdkTask(23)) as ResultUnwrapper).value
        sw2(ResultUnwrapper.exceptionOrNull(outcome)?.let(::rw2) ?: Unit)
    }
}.startCoroutineUninterceptedOrReturn(completion)
