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
 * back in a ResultBox, a failure as ResultFailure.
 */
fun LoginSdkInitializer.signOut(completion: oc0): Any? = suspend {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val outcome = (registry.j(LoginSdkTask(23)) as ResultUnwrapper).value
        ResultBox(ResultUnwrapper.exceptionOrNull(outcome)?.let(::ResultFailure) ?: Unit)
    }
}.startCoroutineUninterceptedOrReturn(completion)
